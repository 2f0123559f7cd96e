/*
 * Wraps one customer-role row in TRow, built from tenant_no, company_no and contact_no, with
 * Integer accessors for all three and a Long accessor for update_cnt. It is the only customer bean
 * here whose names include a company number.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * The customer role of a contact in one company.
 */
public class CustomerRole extends TRow {

   private static final long serialVersionUID = 1L;

   public CustomerRole() {
      super("tenant_no", "company_no", "contact_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public Integer getCompanyNo() {
      return (Integer) get("company_no");
   }

   public void setCompanyNo(Integer companyNo) {
      set("company_no", companyNo);
   }

   public Integer getContactNo() {
      return (Integer) get("contact_no");
   }

   public void setContactNo(Integer contactNo) {
      set("contact_no", contactNo);
   }

   /**
    * update_cnt is not among the constructor's names; it is cast to Long, so an Integer in it
    * throws ClassCastException.
    */
   public Long getUpdateCnt() {
      return (Long) get("update_cnt");
   }

   public void setUpdateCnt(Long updateCnt) {
      set("update_cnt", updateCnt);
   }
}
