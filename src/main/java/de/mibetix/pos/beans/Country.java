/*
 * Wraps one country row in TRow, built from tenant_no and country_id, with accessors only for
 * tenant_no.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A country of a tenant.
 */
public class Country extends TRow {

   private static final long serialVersionUID = 1L;

   public Country() {
      super("tenant_no", "country_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }
}
