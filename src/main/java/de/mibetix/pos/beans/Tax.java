/*
 * Wraps one tax row in TRow, created with columns tenant_no and tax_id, and exposes only the
 * tenant number.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A tax rate of a tenant.
 */
public class Tax extends TRow {

   private static final long serialVersionUID = 1L;

   public Tax() {
      super("tenant_no", "tax_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }
}
