/*
 * Holds one voucher row in TRow with typed accessors for tenant number, POS code and Integer
 * voucher id.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A sales voucher issued at one POS.
 */
public class SalesVoucher extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesVoucher() {
      // Passes TRow the column names tenant_no, pos_cd and sales_voucher_id.
      super("tenant_no", "pos_cd", "sales_voucher_id");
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

   public Integer getSalesVoucherId() {
      // Null comes back as null; a non-Integer value fails the cast.
      return (Integer) get("sales_voucher_id");
   }

   public void setSalesVoucherId(Integer salesVoucherId) {
      set("sales_voucher_id", salesVoucherId);
   }
}
