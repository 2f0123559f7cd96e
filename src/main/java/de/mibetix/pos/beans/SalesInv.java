/*
 * Holds one sales-invoice row in TRow, reading and writing tenant number, POS code and Integer
 * invoice id by column name.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A sales invoice of one POS.
 */
public class SalesInv extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesInv() {
      // Passes TRow the column names tenant_no, pos_cd and sales_inv_id.
      super("tenant_no", "pos_cd", "sales_inv_id");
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

   public Integer getSalesInvId() {
      // Non-Integer values fail the cast.
      return (Integer) get("sales_inv_id");
   }

   public void setSalesInvId(Integer salesInvId) {
      set("sales_inv_id", salesInvId);
   }
}
