/*
 * Holds one package price-list instance row in TRow, built with columns tenant_no, company_no,
 * department_no and sales_package_pricelist_instance_id, with typed tenant, company and department
 * accessors.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A sales package pricelist instance of one department.
 */
public class SalesPackagePricelistInstance extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesPackagePricelistInstance() {
      super("tenant_no", "company_no", "department_no", "sales_package_pricelist_instance_id");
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
      // Returns null for a null department_no; a non-Integer value there makes the cast throw.
      return (Integer) get("department_no");
   }

   public void setDepartmentNo(Integer departmentNo) {
      set("department_no", departmentNo);
   }
}
