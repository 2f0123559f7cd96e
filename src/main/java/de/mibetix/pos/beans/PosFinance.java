/*
 * Keeps one POS finance row as TRow column values, exposed through typed tenant-number and
 * POS-code accessors.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * Finance settings of one POS.
 */
public class PosFinance extends TRow {

   private static final long serialVersionUID = 1L;

   public PosFinance() {
      super("tenant_no", "pos_cd", "pos_finance_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public String getPosCd() {
      // A value stored under pos_cd that is not a String makes this cast throw ClassCastException.
      return (String) get("pos_cd");
   }

   public void setPosCd(String posCd) {
      set("pos_cd", posCd);
   }
}
