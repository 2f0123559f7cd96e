/*
 * Holds one stock delivery-note row in TRow with typed accessors for tenant number, POS code and
 * Integer note id.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A stock delivery note of one POS.
 */
public class StockDln extends TRow {

   private static final long serialVersionUID = 1L;

   public StockDln() {
      super("tenant_no", "pos_cd", "stock_dln_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public String getPosCd() {
      return (String) get("pos_cd");
   }

   public void setPosCd(String posCd) {
      set("pos_cd", posCd);
   }

   public Integer getStockDlnId() {
      // A null stock_dln_id returns null; any non-Integer value there throws ClassCastException.
      return (Integer) get("stock_dln_id");
   }

   public void setStockDlnId(Integer stockDlnId) {
      set("stock_dln_id", stockDlnId);
   }
}
