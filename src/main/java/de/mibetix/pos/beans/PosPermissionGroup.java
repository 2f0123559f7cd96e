/*
 * Wraps one permission-group row in TRow and reads and writes its tenant and company numbers as
 * Integers by column name.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A group of POS permissions of one company.
 */
public class PosPermissionGroup extends TRow {

   private static final long serialVersionUID = 1L;

   public PosPermissionGroup() {
      // Passes TRow the column names tenant_no, company_no and pos_permission_group_id.
      super("tenant_no", "company_no", "pos_permission_group_id");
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
