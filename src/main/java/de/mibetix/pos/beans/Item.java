/*
 * Wraps one item row in TRow, built from tenant_no and item_no, with accessors only for tenant_no.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * An item.
 */
public class Item extends TRow {

   private static final long serialVersionUID = 1L;

   public Item() {
      super("tenant_no", "item_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }
}
