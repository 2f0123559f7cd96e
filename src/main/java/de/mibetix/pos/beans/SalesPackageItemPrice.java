/*
 * Holds one package item-price row in TRow, built with five column names from tenant_no down to
 * sales_package_item_price_id, and gives typed access to the tenant, company, department and
 * market numbers.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A sales package item price of one department and market.
 */
public class SalesPackageItemPrice extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesPackageItemPrice() {
      super("tenant_no", "company_no", "department_no", "market_no", "sales_package_item_price_id");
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

   public Integer getMarketNo() {
      // Like the other getters here, returns null for a null column and throws ClassCastException
      // for a non-Integer value.
      return (Integer) get("market_no");
   }

   public void setMarketNo(Integer marketNo) {
      set("market_no", marketNo);
   }
}
