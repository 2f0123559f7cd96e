/*
 * Holds one purchase delivery-note row in TRow with typed accessors for tenant number, POS code
 * and Integer note id.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A purchase delivery note of one POS.
 */
public class PurchaseDln extends TRow {

   private static final long serialVersionUID = 1L;

   public PurchaseDln() {
      super("tenant_no", "pos_cd", "purchase_dln_id");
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

   public Integer getPurchaseDlnId() {
      // A null purchase_dln_id returns null; a value of another type than Integer makes the cast
      // throw ClassCastException.
      return (Integer) get("purchase_dln_id");
   }

   public void setPurchaseDlnId(Integer purchaseDlnId) {
      set("purchase_dln_id", purchaseDlnId);
   }
}
