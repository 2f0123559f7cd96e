/*
 * Wraps one fast-input row in TRow, built from tenant_no, pos_cd and fast_input_no, with accessors
 * for the first two.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A fast input key of a POS.
 */
public class FastInput extends TRow {

   private static final long serialVersionUID = 1L;

   public FastInput() {
      // fast_input_no has no typed accessor here.
      super("tenant_no", "pos_cd", "fast_input_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * A non-String value throws ClassCastException.
    */
   public String getPosCd() {
      return (String) get("pos_cd");
   }

   public void setPosCd(String posCd) {
      set("pos_cd", posCd);
   }
}
