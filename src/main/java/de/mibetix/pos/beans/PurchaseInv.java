/*
 * Holds one purchase-invoice row in TRow, reading and writing tenant number, POS code and Integer
 * invoice id by column name.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A purchase invoice of one POS.
 */
public class PurchaseInv extends TRow {

   private static final long serialVersionUID = 1L;

   public PurchaseInv() {
      // Passes TRow the column names tenant_no, pos_cd and purchase_inv_id.
      super("tenant_no", "pos_cd", "purchase_inv_id");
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

   public Integer getPurchaseInvId() {
      // Non-Integer values here fail the cast.
      return (Integer) get("purchase_inv_id");
   }

   public void setPurchaseInvId(Integer purchaseInvId) {
      set("purchase_inv_id", purchaseInvId);
   }
}
