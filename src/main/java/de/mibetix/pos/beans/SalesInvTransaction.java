/*
 * Holds one sales-invoice transaction row in TRow with typed tenant, POS-code and Long
 * transaction-id accessors, each reading or writing by column name.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A transaction on a sales invoice of one POS.
 */
public class SalesInvTransaction extends TRow {

   private static final long serialVersionUID = 1L;

   public SalesInvTransaction() {
      super("tenant_no", "pos_cd", "sales_inv_transaction_id");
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

   public Long getSalesInvTransactionId() {
      // Unlike SalesInv's Integer id, this id is cast to Long, so an Integer stored under
      // sales_inv_transaction_id throws ClassCastException here.
      return (Long) get("sales_inv_transaction_id");
   }

   public void setSalesInvTransactionId(Long salesInvTransactionId) {
      set("sales_inv_transaction_id", salesInvTransactionId);
   }
}
