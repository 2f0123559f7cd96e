/*
 * Holds one card row in TRow, built with columns tenant_no, pos_cd and card_no, and gives typed
 * access to the tenant number plus the company, department and business-unit numbers.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A card condition that the planet hands to one POS.
 */
public class RepCard extends TRow {

   private static final long serialVersionUID = 1L;

   public RepCard() {
      super("tenant_no", "pos_cd", "card_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public Integer getCompanyNo() {
      // Each of these Integer getters returns null for a null column and throws ClassCastException
      // for a value of another type.
      return (Integer) get("company_no");
   }

   public void setCompanyNo(Integer companyNo) {
      set("company_no", companyNo);
   }

   public Integer getDepartmentNo() {
      return (Integer) get("department_no");
   }

   public void setDepartmentNo(Integer departmentNo) {
      set("department_no", departmentNo);
   }

   public Integer getBusinessunitNo() {
      return (Integer) get("businessunit_no");
   }

   public void setBusinessunitNo(Integer businessunitNo) {
      set("businessunit_no", businessunitNo);
   }
}
