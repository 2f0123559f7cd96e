/*
 * Lets AbstractRowReader fetch SalesItemProfession rows from whichever client it is given,
 * narrowing the filter view with the single column that setKey adds.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesItemProfession;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the SalesItemProfession rows whose tenant_no equal the key's, on either side.
 */
public class SalesItemProfessionReader extends AbstractRowReader {

   public SalesItemProfessionReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, SalesItemProfession.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a SalesItemProfession, or this cast throws ClassCastException.
      SalesItemProfession key = (SalesItemProfession) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
