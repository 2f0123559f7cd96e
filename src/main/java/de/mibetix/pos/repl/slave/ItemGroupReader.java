/*
 * Filters ItemGroup rows by tenant only, for either side of the copy.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the ItemGroup rows whose tenant_no equal the key's, on either side.
 */
public class ItemGroupReader extends AbstractRowReader {

   public ItemGroupReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, ItemGroup.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be an ItemGroup, or the cast throws. The single filter column, tenant_no, has
      // the same name that ItemGroupCopiier reads from its map.
      ItemGroup key = (ItemGroup) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
