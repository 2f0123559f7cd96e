/*
 * Wraps one customer-treatment row in TRow, built from tenant_no, pos_cd and treatment_id.
 * Accessors cover tenant_no, treatment_id and the Long update_cnt, but not pos_cd.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A treatment of a customer recorded at one POS.
 */
public class CustomerTreatment extends TRow {

   private static final long serialVersionUID = 1L;

   public CustomerTreatment() {
      // pos_cd sits between tenant and id here; it has no typed accessor in this class.
      super("tenant_no", "pos_cd", "treatment_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public Integer getTreatmentId() {
      return (Integer) get("treatment_id");
   }

   public void setTreatmentId(Integer treatmentId) {
      set("treatment_id", treatmentId);
   }

   /**
    * Cast to Long; an Integer in update_cnt throws ClassCastException.
    */
   public Long getUpdateCnt() {
      return (Long) get("update_cnt");
   }

   public void setUpdateCnt(Long updateCnt) {
      set("update_cnt", updateCnt);
   }
}
