package net.mibetix.pos.beans;

import de.mibetix.pos.beans.CardsQueue;

import net.obj.server.ObjStore;
import net.obj.transaction.TRow;
import net.obj.transaction.Transaction;

/**
 * Returns the tenant's first cards queue entry that is not marked processed, null when there is none.
 */
public class GetNextPosCardsQueue extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   @Override
   public Object execute(ObjStore store) {
      for (TRow row : store.select(CardsQueue.class, "tenant_no", tenantNo)) {
         // A null processed flag counts as not processed; the first match in select order is
         // returned.
         if (!Boolean.TRUE.equals(((CardsQueue) row).getProcessed())) {
            return row;
         }
      }
      return null;
   }
}
