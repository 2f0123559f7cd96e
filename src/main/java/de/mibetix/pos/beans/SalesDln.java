/*
 * Holds one sales delivery-note row in TRow with typed accessors for tenant number, POS code and
 * Integer note id.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A sales delivery note of one POS.
 */
public class SalesDln extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesDln() {
      super("tenant_no", "pos_cd", "sales_dln_id");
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

   public Integer getSalesDlnId() {
      // A null sales_dln_id returns null; any non-Integer value there throws ClassCastException
      // from this cast.
      return (Integer) get("sales_dln_id");
   }

   public void setSalesDlnId(Integer salesDlnId) {
      set("sales_dln_id", salesDlnId);
   }
}
