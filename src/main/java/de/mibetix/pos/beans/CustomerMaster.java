/*
 * Wraps one customer-master row in TRow, built from the same two names as Contact, tenant_no and
 * contact_no. Accessors cover tenant_no and the Long update_cnt.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * The customer master data of a contact.
 */
public class CustomerMaster extends TRow {

   private static final long serialVersionUID = 1L;

   public CustomerMaster() {
      super("tenant_no", "contact_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * Cast to Long; an Integer in update_cnt throws ClassCastException.
    */
   public Long getUpdateCnt() {
      return (Long) get("update_cnt");
   }

   public void setUpdateCnt(Long updateCnt) {
      set("update_cnt", updateCnt);
   }
}
