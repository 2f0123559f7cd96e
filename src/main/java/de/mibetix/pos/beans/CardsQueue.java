package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * An entry of a tenant's cards queue, sent to the planet until it is marked processed.
 */
public class CardsQueue extends TRow {

   private static final long serialVersionUID = 1L;

   public CardsQueue() {
      super("tenant_no", "cards_queue_id");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * This may return null, and using it directly in a condition unboxes it and throws
    * NullPointerException.
    */
   public Boolean getProcessed() {
      return (Boolean) get("processed");
   }

   public void setProcessed(Boolean processed) {
      set("processed", processed);
   }
}
