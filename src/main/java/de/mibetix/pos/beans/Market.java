/*
 * Wraps one market row in TRow, built from tenant_no and market_no, with Integer accessors for
 * both.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A market of a tenant.
 */
public class Market extends TRow {

   private static final long serialVersionUID = 1L;

   public Market() {
      super("tenant_no", "market_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * Businessunit also reads a market_no column. A non-Integer value throws ClassCastException
    * here.
    */
   public Integer getMarketNo() {
      return (Integer) get("market_no");
   }

   public void setMarketNo(Integer marketNo) {
      set("market_no", marketNo);
   }
}
