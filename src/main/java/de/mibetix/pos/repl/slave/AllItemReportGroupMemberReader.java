/*
 * Reads every ItemReportGroupMember row of one tenant, using only the key's tenant_no in the
 * filter view.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemReportGroupMember;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllItemReportGroupMemberReader extends AbstractRowReader {

   public AllItemReportGroupMemberReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, ItemReportGroupMember.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be an ItemReportGroupMember, otherwise the cast fails while the reader is
      // being built.
      ItemReportGroupMember key = (ItemReportGroupMember) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
