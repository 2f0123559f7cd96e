/*
 * Wraps one item-profession row in TRow, created with columns tenant_no and
 * sales_item_profession_id, and exposes only the tenant number.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A profession assigned to a sales item.
 */
public class SalesItemProfession extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesItemProfession() {
      super("tenant_no", "sales_item_profession_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }
}
