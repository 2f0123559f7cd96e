/*
 * Wraps one item-purchase-group row in TRow, built from tenant_no and item_purchase_group_no, with
 * accessors only for tenant_no.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * An item purchase group.
 */
public class ItemPurchaseGroup extends TRow {

   private static final long serialVersionUID = 1L;

   public ItemPurchaseGroup() {
      super("tenant_no", "item_purchase_group_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }
}
