/*
 * Holds one credit-balance row in TRow with typed accessors for tenant number, POS code and
 * Integer balance id.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A sales credit balance entry of one POS.
 */
public class SalesCreditBalance extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesCreditBalance() {
      // Passes TRow the column names tenant_no, pos_cd and sales_credit_balance_id.
      super("tenant_no", "pos_cd", "sales_credit_balance_id");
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

   public Integer getSalesCreditBalanceId() {
      // Null comes back as null; a non-Integer value fails the cast.
      return (Integer) get("sales_credit_balance_id");
   }

   public void setSalesCreditBalanceId(Integer salesCreditBalanceId) {
      set("sales_credit_balance_id", salesCreditBalanceId);
   }
}
