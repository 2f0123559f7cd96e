/*
 * Wraps one external-voucher-use row in TRow, built from tenant_no, pos_cd and
 * external_voucher_use_id. Unlike most beans here, every constructor name has a typed accessor.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * One use of an external voucher at one POS.
 */
public class ExternalVoucherUse extends TRow {

   private static final long serialVersionUID = 1L;

   public ExternalVoucherUse() {
      super("tenant_no", "pos_cd", "external_voucher_use_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * pos_cd is cast to String; any other stored type throws ClassCastException.
    */
   public String getPosCd() {
      return (String) get("pos_cd");
   }

   public void setPosCd(String posCd) {
      set("pos_cd", posCd);
   }

   /**
    * The id is cast to Integer; a Long in this column would throw ClassCastException.
    */
   public Integer getExternalVoucherUseId() {
      return (Integer) get("external_voucher_use_id");
   }

   public void setExternalVoucherUseId(Integer externalVoucherUseId) {
      set("external_voucher_use_id", externalVoucherUseId);
   }
}
