/*
 * Wraps one market-condition row in TRow, built from tenant_no, market_no and market_condition_id,
 * with accessors for the first two.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A condition of one market.
 */
public class MarketCondition extends TRow {

   private static final long serialVersionUID = 1L;

   public MarketCondition() {
      // market_condition_id is passed to TRow but has no typed accessor here.
      super("tenant_no", "market_no", "market_condition_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * A non-Integer value throws ClassCastException.
    */
   public Integer getMarketNo() {
      return (Integer) get("market_no");
   }

   public void setMarketNo(Integer marketNo) {
      set("market_no", marketNo);
   }
}
