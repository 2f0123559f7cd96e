/*
 * Supplies the tenant filter for reading ItemRevenueAccount rows from whichever client it is
 * given.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemRevenueAccount;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the ItemRevenueAccount rows whose tenant_no equal the key's, on either side.
 */
public class ItemRevenueAccountReader extends AbstractRowReader {

   public ItemRevenueAccountReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, ItemRevenueAccount.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // Requires an ItemRevenueAccount key, or the cast throws. The filter is tenant_no only,
      // matching the single value ItemRevenueAccountCopiier sets.
      ItemRevenueAccount key = (ItemRevenueAccount) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
