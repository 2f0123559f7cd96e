/*
 * Holds one price-list instance row in TRow, built with columns tenant_no, sales_pricelist_id and
 * sales_pricelist_instance_id, exposing the tenant number and price-list id.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A validity period of a sales price list.
 */
public class SalesPricelistInstance extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesPricelistInstance() {
      super("tenant_no", "sales_pricelist_id", "sales_pricelist_instance_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public Integer getSalesPricelistId() {
      // A non-Integer sales_pricelist_id fails this cast; null passes through.
      return (Integer) get("sales_pricelist_id");
   }

   public void setSalesPricelistId(Integer salesPricelistId) {
      set("sales_pricelist_id", salesPricelistId);
   }
}
