/*
 * Supplies the tenant filter for reading Item rows and passes the Item class name up as the type
 * to read.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Item;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Item rows whose tenant_no equal the key's, on either side.
 */
public class ItemReader extends AbstractRowReader {

   public ItemReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Item.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // A key of another type makes this cast throw. tenant_no is the only filter column.
      Item key = (Item) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
