/*
 * Reads every SalesPackageItemPrice row of one tenant by filtering only on the key's tenant_no.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesPackageItemPrice;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllSalesPackageItemPriceReader extends AbstractRowReader {

   public AllSalesPackageItemPriceReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, SalesPackageItemPrice.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The cast requires a SalesPackageItemPrice key. Only its tenant number narrows the fetch.
      SalesPackageItemPrice key = (SalesPackageItemPrice) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
