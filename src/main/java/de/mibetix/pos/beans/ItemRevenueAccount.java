/*
 * Wraps one item-revenue-account row in TRow, built from tenant_no and item_revenue_account_no,
 * with accessors only for tenant_no.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A revenue account that items are booked to.
 */
public class ItemRevenueAccount extends TRow {

   private static final long serialVersionUID = 1L;

   public ItemRevenueAccount() {
      super("tenant_no", "item_revenue_account_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   /**
    * The account number is reachable only through TRow's own get and set.
    */
   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }
}
