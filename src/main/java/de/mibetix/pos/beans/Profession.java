/*
 * Wraps one profession row in TRow, created with columns tenant_no and profession_id, and exposes
 * only the tenant number.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A profession of a tenant.
 */
public class Profession extends TRow {

   private static final long serialVersionUID = 1L;

   public Profession() {
      super("tenant_no", "profession_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }
}
