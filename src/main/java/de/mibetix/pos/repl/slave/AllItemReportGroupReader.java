/*
 * Reads every ItemReportGroup row of one tenant, filtering on tenant_no alone.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemReportGroup;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllItemReportGroupReader extends AbstractRowReader {

   public AllItemReportGroupReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, ItemReportGroup.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The cast requires an ItemReportGroup key. Only its tenant number narrows the read.
      ItemReportGroup key = (ItemReportGroup) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
