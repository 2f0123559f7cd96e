/*
 * A server-side transaction that selects the tenant's CardsQueue rows and counts those whose
 * processed flag is not TRUE, returning the count boxed as an Integer.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.CardsQueue;

import net.obj.server.ObjStore;
import net.obj.transaction.TRow;
import net.obj.transaction.Transaction;

/**
 * Counts the tenant's cards queue entries that are not marked processed.
 */
public class GetPosCardsQueueNotProcessedCnt extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   @Override
   public Object execute(ObjStore store) {
      // Starts at zero, so a tenant with no rows, or with every row processed, yields 0 rather
      // than null.
      int cnt = 0;
      for (TRow row : store.select(CardsQueue.class, "tenant_no", tenantNo)) {
         // Boolean.TRUE.equals treats a null flag as not processed, so rows with no flag set are
         // counted too.
         if (!Boolean.TRUE.equals(((CardsQueue) row).getProcessed())) {
            cnt++;
         }
      }
      return Integer.valueOf(cnt);
   }
}
