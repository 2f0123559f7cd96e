/*
 * Wraps one employee-contract row in TRow, built from tenant_no, company_no and
 * employee_contract_id, with accessors for the first two.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A contract of an employee.
 */
public class EmployeeContract extends TRow {

   private static final long serialVersionUID = 1L;

   public EmployeeContract() {
      // employee_contract_id has no typed accessor in this class.
      super("tenant_no", "company_no", "employee_contract_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * Null comes back as null; a non-Integer value throws ClassCastException.
    */
   public Integer getCompanyNo() {
      return (Integer) get("company_no");
   }

   public void setCompanyNo(Integer companyNo) {
      set("company_no", companyNo);
   }
}
