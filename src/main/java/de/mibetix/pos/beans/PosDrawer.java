/*
 * Wraps one cash-drawer row in TRow and gives typed access to its tenant number and POS code.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A cash drawer of a POS.
 */
public class PosDrawer extends TRow {

   private static final long serialVersionUID = 1L;

   public PosDrawer() {
      super("tenant_no", "pos_cd", "drawer_no");
   }

   public Integer getTenantNo() {
      // The cast throws ClassCastException when tenant_no holds a non-Integer; a null value passes
      // through as null.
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
}
