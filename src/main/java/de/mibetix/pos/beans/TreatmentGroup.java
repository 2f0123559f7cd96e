/*
 * Wraps one treatment-group row in TRow, built with columns tenant_no, pos_cd and
 * treatment_group_id, and reads and writes its tenant number and POS code.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A treatment group of one POS.
 */
public class TreatmentGroup extends TRow {

   private static final long serialVersionUID = 1L;

   public TreatmentGroup() {
      super("tenant_no", "pos_cd", "treatment_group_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public String getPosCd() {
      // A non-String pos_cd fails this cast.
      return (String) get("pos_cd");
   }

   public void setPosCd(String posCd) {
      set("pos_cd", posCd);
   }
}
