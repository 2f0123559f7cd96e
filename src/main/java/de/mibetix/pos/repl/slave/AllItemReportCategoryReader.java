/*
 * Reads every ItemReportCategory row of one tenant, using tenant_no as the only filter column.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemReportCategory;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllItemReportCategoryReader extends AbstractRowReader {

   public AllItemReportCategoryReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, ItemReportCategory.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The cast requires an ItemReportCategory key. Any other key values it carries are not added
      // to the filter.
      ItemReportCategory key = (ItemReportCategory) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
