/*
 * Supplies the tenant filter for reading ItemPurchaseGroup rows from a planet or satellite client.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemPurchaseGroup;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the ItemPurchaseGroup rows whose tenant_no equal the key's, on either side.
 */
public class ItemPurchaseGroupReader extends AbstractRowReader {

   public ItemPurchaseGroupReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, ItemPurchaseGroup.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // Casts the key to ItemPurchaseGroup, so another row type throws ClassCastException. It then
      // filters on tenant_no alone, the one value ItemPurchaseGroupCopiier puts in the key.
      ItemPurchaseGroup key = (ItemPurchaseGroup) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
