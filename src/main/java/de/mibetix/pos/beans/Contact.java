/*
 * Wraps one contact row in TRow, built from tenant_no and contact_no, with Integer accessors for
 * both and a Long accessor for update_cnt.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A contact (person or firm) of a tenant.
 */
public class Contact extends TRow {

   private static final long serialVersionUID = 1L;

   public Contact() {
      super("tenant_no", "contact_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public Integer getContactNo() {
      return (Integer) get("contact_no");
   }

   public void setContactNo(Integer contactNo) {
      set("contact_no", contactNo);
   }

   /**
    * Cast to Long, not Integer, so a column that holds an Integer throws ClassCastException here.
    */
   public Long getUpdateCnt() {
      return (Long) get("update_cnt");
   }

   public void setUpdateCnt(Long updateCnt) {
      set("update_cnt", updateCnt);
   }
}
