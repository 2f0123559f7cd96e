/*
 * Wraps one business-unit row in TRow, with typed accessors that read named columns through get
 * and write them through set. The constructor gives TRow four column names, while market_no and
 * sales_pricelist_id are read and written by name but are not in that list.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A business unit of one department, with its market and sales pricelist.
 */
public class Businessunit extends TRow {

   private static final long serialVersionUID = 1L;

   public Businessunit() {
      // The accessors below use these same column strings, so renaming one here means renaming it
      // in its getter and setter too.
      super("tenant_no", "company_no", "department_no", "businessunit_no");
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
    * The cast returns null when get returns null; a stored value that is not an Integer throws
    * ClassCastException here rather than in set.
    */
   public Integer getBusinessunitNo() {
      return (Integer) get("businessunit_no");
   }

   public void setBusinessunitNo(Integer businessunitNo) {
      set("businessunit_no", businessunitNo);
   }

   public Integer getMarketNo() {
      return (Integer) get("market_no");
   }

   public void setMarketNo(Integer marketNo) {
      set("market_no", marketNo);
   }

   public Integer getSalesPricelistId() {
      return (Integer) get("sales_pricelist_id");
   }

   public void setSalesPricelistId(Integer salesPricelistId) {
      set("sales_pricelist_id", salesPricelistId);
   }
}
