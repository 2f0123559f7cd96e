/*
 * Supplies a tenant-and-price-list filter for reading SalesItemPrice rows from either client.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the SalesItemPrice rows whose tenant_no and sales_pricelist_id equal the key's, on either side.
 */
public class SalesItemPriceReader extends AbstractRowReader {

   public SalesItemPriceReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, SalesItemPrice.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a SalesItemPrice. Filtering on sales_pricelist_id as well as tenant_no
      // limits the read to one price list's rows, and SalesItemPricesCopiier sets both values.
      SalesItemPrice key = (SalesItemPrice) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("sales_pricelist_id", key.getSalesPricelistId());
   }
}
