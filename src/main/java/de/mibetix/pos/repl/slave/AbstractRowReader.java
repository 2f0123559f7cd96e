/*
 * Fetches the rows of one row class from a client by sending a filter view whose key columns a
 * subclass fills in. Each returned row is collected under its own key.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.db.replication.TFilterView;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.IAsyncResultListener;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public abstract class AbstractRowReader implements IAsyncResultListener {

   /**
    * Keyed by row.getKey(). A later row with the same key replaces the earlier one but keeps the
    * earlier one's position in the map.
    */
   protected LinkedHashMap<String, TRow> rows = new LinkedHashMap<String, TRow>();

   
   
   public AbstractRowReader(HttpObjClient client, String url, String rowClassName, TRow key) throws TransactException {
      // The fetch runs in the constructor, so setKey is called before subclass fields are
      // initialized.
      this.read(client, url, rowClassName, key);
   }
   
   
   protected void read(HttpObjClient client, String url, String rowClassName, TRow key) throws TransactException {
      TFilterView tv = new TFilterView(rowClassName);
      this.setKey(tv, key);
      
      client.execute(url, tv, this);
      
   }



   protected abstract void setKey(TFilterView tv, TRow key );
   
   /**
    * Results that are not a TRow are ignored, and false is returned for every result.
    */
   public boolean processResult(Serializable result) throws IOException {
      if (result instanceof TRow) {
         TRow row = (TRow) result;
         rows.put(row.getKey(), row);
      }
      return false;
   }



   public LinkedHashMap<String, TRow> getRows() {
      return rows;
   }
   
   
   
}
