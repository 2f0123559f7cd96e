/*
 * Lets AbstractRowReader fetch SimpleAccount rows from the client it is given, narrowing the
 * filter view by both columns of the key row.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SimpleAccount;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the SimpleAccount rows whose tenant_no and company_no equal the key's, on either side.
 */
public class SimpleAccountReader extends AbstractRowReader {

   public SimpleAccountReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, SimpleAccount.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a SimpleAccount, or this cast throws ClassCastException; a row must match
      // tenant_no and company_no alike.
      SimpleAccount key = (SimpleAccount) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
   }
}
