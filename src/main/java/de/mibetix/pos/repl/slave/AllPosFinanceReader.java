/*
 * Reads every PosFinance row of one tenant, filtering on tenant_no alone.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosFinance;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllPosFinanceReader extends AbstractRowReader {

   public AllPosFinanceReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, PosFinance.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a PosFinance, or the cast throws during construction. Only tenant_no is
      // filtered.
      PosFinance key = (PosFinance) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
