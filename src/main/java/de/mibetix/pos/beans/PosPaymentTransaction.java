/*
 * Holds one payment-transaction row in TRow with typed access to tenant number, POS code and a
 * Long transaction id.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A payment transaction of one POS.
 */
public class PosPaymentTransaction extends TRow {

   private static final long serialVersionUID = 1L;

   public PosPaymentTransaction() {
      super("tenant_no", "pos_cd", "payment_transaction_id");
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

   public Long getPaymentTransactionId() {
      // The id is read as a Long, so an Integer stored under payment_transaction_id fails this
      // cast with ClassCastException.
      return (Long) get("payment_transaction_id");
   }

   public void setPaymentTransactionId(Long paymentTransactionId) {
      set("payment_transaction_id", paymentTransactionId);
   }
}
