/*
 * Holds one day-closure row as named column values inside TRow, with typed accessors for the
 * tenant number, POS code and update counter.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A day closure of one POS, counted by update_cnt.
 */
public class PosDayClosure extends TRow {

   private static final long serialVersionUID = 1L;

   public PosDayClosure() {
      // Hands TRow the three column names tenant_no, pos_cd and pos_day_closure_id at
      // construction.
      super("tenant_no", "pos_cd", "pos_day_closure_id");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   public String getPosCd() {
      return (String) get("pos_cd");
   }

   public void setPosCd(String posCd) {
      set("pos_cd", posCd);
   }

   public Long getUpdateCnt() {
      return (Long) get("update_cnt");
   }

   public void setUpdateCnt(Long updateCnt) {
      set("update_cnt", updateCnt);
   }
}
