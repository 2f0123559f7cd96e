/*
 * Reads every ChildItem row of one tenant, filtering on tenant_no alone.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ChildItem;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllChildItemReader extends AbstractRowReader {

   public AllChildItemReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, ChildItem.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a ChildItem, or this cast throws ClassCastException during construction.
      // Only its tenant number reaches the filter.
      ChildItem key = (ChildItem) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }

}
