/*
 * Wraps one condition row in TRow, built from tenant_no, company_no and condition_no; only the
 * first two have accessors.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A condition of a company.
 */
public class Condition extends TRow {

   private static final long serialVersionUID = 1L;

   public Condition() {
      // condition_no is given to TRow but has no typed getter or setter here.
      super("tenant_no", "company_no", "condition_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public Integer getCompanyNo() {
      return (Integer) get("company_no");
   }

   public void setCompanyNo(Integer companyNo) {
      set("company_no", companyNo);
   }
}
