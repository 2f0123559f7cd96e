/*
 * Reads every BusinessunitStock row of one tenant, filtering on tenant_no alone.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.BusinessunitStock;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllBusinessunitStockReader extends AbstractRowReader {

   public AllBusinessunitStockReader(HttpObjClient client, String url, TRow key) throws TransactException  {
      super(client, url, BusinessunitStock.class.getName(), key);
   }

   
   
   @Override
   public void setKey(TFilterView tv, TRow k) {
      BusinessunitStock key = (BusinessunitStock) k;
      // Only the tenant number is taken from the key, so company, department and businessunit
      // values set on it do not narrow the read.
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }

   

}
