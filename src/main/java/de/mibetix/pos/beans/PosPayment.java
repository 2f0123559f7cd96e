/*
 * Holds one payment row in TRow and maps each of its five columns, from tenant number down to
 * payment id, onto typed getters and setters that read and write by column name.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A payment within a session of one drawer of one POS.
 */
public class PosPayment extends TRow {

   private static final long serialVersionUID = 1L;

   public PosPayment() {
      // Passes TRow the five column names tenant_no, pos_cd, drawer_no, pos_session_id and
      // pos_payment_id.
      super("tenant_no", "pos_cd", "drawer_no", "pos_session_id", "pos_payment_id");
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

   public Integer getDrawerNo() {
      return (Integer) get("drawer_no");
   }

   public void setDrawerNo(Integer drawerNo) {
      set("drawer_no", drawerNo);
   }

   public Integer getPosSessionId() {
      return (Integer) get("pos_session_id");
   }

   public void setPosSessionId(Integer posSessionId) {
      set("pos_session_id", posSessionId);
   }

   public Integer getPosPaymentId() {
      // Returns null when pos_payment_id holds null; any non-Integer value there makes the cast
      // throw.
      return (Integer) get("pos_payment_id");
   }

   public void setPosPaymentId(Integer posPaymentId) {
      set("pos_payment_id", posPaymentId);
   }
}
