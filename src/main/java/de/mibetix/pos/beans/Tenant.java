/*
 * Wraps one tenant row in TRow, created with the single column name tenant_no, and reads and
 * writes that number.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A tenant.
 */
public class Tenant extends TRow {

   private static final long serialVersionUID = 1L;

   public Tenant() {
      super("tenant_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }
}
