/*
 * Wraps one payment-item row in TRow, built from the three department names plus payment_item_id.
 * Typed Integer accessors cover the three scope columns only.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A payment item of one department.
 */
public class PaymentItem extends TRow {

   private static final long serialVersionUID = 1L;

   public PaymentItem() {
      // payment_item_id is given to TRow but has no getter or setter here.
      super("tenant_no", "company_no", "department_no", "payment_item_id");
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

   /**
    * Null comes back as null; any non-Integer value throws ClassCastException at this cast.
    */
   public Integer getDepartmentNo() {
      return (Integer) get("department_no");
   }

   public void setDepartmentNo(Integer departmentNo) {
      set("department_no", departmentNo);
   }
}
