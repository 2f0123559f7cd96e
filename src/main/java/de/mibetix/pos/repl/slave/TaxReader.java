/*
 * Lets AbstractRowReader fetch Tax rows from the client it is given, narrowing the filter view by
 * tenant_no alone.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Tax;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Tax rows of the key's tenant.
 */
public class TaxReader extends AbstractRowReader {

   public TaxReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Tax.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a Tax, or this cast throws ClassCastException.
      Tax key = (Tax) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
