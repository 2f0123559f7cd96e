/*
 * Reads every SalesPackagePricelistInstance row of one tenant, with tenant_no as the single filter
 * column.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesPackagePricelistInstance;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllSalesPackagePricelistInstanceReader extends AbstractRowReader {

   public AllSalesPackagePricelistInstanceReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, SalesPackagePricelistInstance.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a SalesPackagePricelistInstance, or the cast throws ClassCastException
      // while the reader is being built.
      SalesPackagePricelistInstance key = (SalesPackagePricelistInstance) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
