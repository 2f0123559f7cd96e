/*
 * Wraps one customer-contract row in TRow, built from tenant_no and customer_contract_id. Typed
 * accessors cover tenant_no and the Long update_cnt.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A contract with a customer.
 */
public class CustomerContract extends TRow {

   private static final long serialVersionUID = 1L;

   public CustomerContract() {
      super("tenant_no", "customer_contract_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * The value must be a Long; an Integer in this column throws ClassCastException.
    */
   public Long getUpdateCnt() {
      return (Long) get("update_cnt");
   }

   public void setUpdateCnt(Long updateCnt) {
      set("update_cnt", updateCnt);
   }
}
