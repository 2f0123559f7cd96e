/*
 * Wraps one customer-group row in TRow, built from tenant_no and customer_group_no, with accessors
 * for tenant_no and the Long update_cnt.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A customer group of a tenant.
 */
public class CustomerGroup extends TRow {

   private static final long serialVersionUID = 1L;

   public CustomerGroup() {
      super("tenant_no", "customer_group_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * A value that is not a Long, including an Integer, throws ClassCastException.
    */
   public Long getUpdateCnt() {
      return (Long) get("update_cnt");
   }

   public void setUpdateCnt(Long updateCnt) {
      set("update_cnt", updateCnt);
   }
}
