/*
 * Lets AbstractRowReader fetch SalesPricelistInstance rows from the client it is given, with
 * setKey adding both key columns of the key row to the filter view.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesPricelistInstance;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the SalesPricelistInstance rows whose tenant_no and sales_pricelist_id equal the key's, on either side.
 */
public class SalesPricelistInstanceReader extends AbstractRowReader {

   public SalesPricelistInstanceReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, SalesPricelistInstance.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a SalesPricelistInstance, or this cast throws ClassCastException; both
      // columns are added, so a row must match each of them.
      SalesPricelistInstance key = (SalesPricelistInstance) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("sales_pricelist_id", key.getSalesPricelistId());
   }
}
