/*
 * Row type whose constructor hands the column names tenant_no, pos_cd and pos_cash_snapshot_id to
 * TRow, with typed getters and setters that read and write tenant_no, pos_cd and rep_insert_cnt
 * through TRow's get and set by column name.
 */
package de.mibetix.pos.db.replication.bean;

import net.obj.transaction.TRow;

/**
 * A cash snapshot of one POS, counted by rep_insert_cnt.
 */
public class RepPosCashSnaphot extends TRow {

   private static final long serialVersionUID = 1L;

   public RepPosCashSnaphot() {
      super("tenant_no", "pos_cd", "pos_cash_snapshot_id");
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

   /**
    * The value stored under rep_insert_cnt must be a Long or null; any other type makes this cast
    * throw ClassCastException.
    */
   public Long getRepInsertCnt() {
      return (Long) get("rep_insert_cnt");
   }

   public void setRepInsertCnt(Long repInsertCnt) {
      set("rep_insert_cnt", repInsertCnt);
   }
}
