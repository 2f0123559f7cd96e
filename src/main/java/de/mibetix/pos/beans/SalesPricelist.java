/*
 * Wraps one price-list row in TRow with typed accessors for its tenant number and Integer
 * price-list id.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A sales price list.
 */
public class SalesPricelist extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesPricelist() {
      super("tenant_no", "sales_pricelist_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public Integer getSalesPricelistId() {
      // SalesItemPrice and SalesPricelistInstance read the same sales_pricelist_id column name,
      // also as an Integer.
      return (Integer) get("sales_pricelist_id");
   }

   public void setSalesPricelistId(Integer salesPricelistId) {
      set("sales_pricelist_id", salesPricelistId);
   }
}
