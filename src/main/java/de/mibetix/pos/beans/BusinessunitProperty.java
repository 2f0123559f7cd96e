/*
 * Wraps one business-unit property row in TRow, built from five column names, with Integer
 * accessors for the four scope columns. The fifth name, businessunit_property_id, is passed to
 * TRow but has no getter or setter here.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A property of one business unit.
 */
public class BusinessunitProperty extends TRow {

   private static final long serialVersionUID = 1L;

   public BusinessunitProperty() {
      // Uses the same four leading names as Businessunit, in the same order, followed by the
      // property id.
      super("tenant_no", "company_no", "department_no", "businessunit_no", "businessunit_property_id");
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

   public Integer getDepartmentNo() {
      return (Integer) get("department_no");
   }

   public void setDepartmentNo(Integer departmentNo) {
      set("department_no", departmentNo);
   }

   /**
    * Null passes through the cast; any non-Integer value throws ClassCastException.
    */
   public Integer getBusinessunitNo() {
      return (Integer) get("businessunit_no");
   }

   public void setBusinessunitNo(Integer businessunitNo) {
      set("businessunit_no", businessunitNo);
   }
}
