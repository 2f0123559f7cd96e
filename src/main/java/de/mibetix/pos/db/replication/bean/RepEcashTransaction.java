/*
 * Row type whose constructor hands the column names tenant_no, pos_cd and ecash_transaction_id to
 * TRow, with typed getters and setters that read and write tenant_no, pos_cd and update_cnt
 * through TRow's get and set by column name.
 */
package de.mibetix.pos.db.replication.bean;

import net.obj.transaction.TRow;

/**
 * An ecash transaction of one POS as replication moves it, counted by update_cnt.
 */
public class RepEcashTransaction extends TRow {

   private static final long serialVersionUID = 1L;

   public RepEcashTransaction() {
      super("tenant_no", "pos_cd", "ecash_transaction_id");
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
    * The value stored under update_cnt must be a Long or null; any other type makes this cast
    * throw ClassCastException.
    */
   public Long getUpdateCnt() {
      return (Long) get("update_cnt");
   }

   public void setUpdateCnt(Long updateCnt) {
      set("update_cnt", updateCnt);
   }
}
