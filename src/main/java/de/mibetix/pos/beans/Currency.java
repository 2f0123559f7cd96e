/*
 * Wraps one currency row in TRow, built from tenant_no and currency_id, with accessors only for
 * tenant_no.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A currency of a tenant.
 */
public class Currency extends TRow {

   private static final long serialVersionUID = 1L;

   public Currency() {
      super("tenant_no", "currency_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }
}
