/*
 * Holds one drawer-session row in TRow; its four column names match the first four that PosPayment
 * passes, with typed accessors for each of them.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A session of one drawer of one POS.
 */
public class PosSession extends TRow {

   private static final long serialVersionUID = 1L;

   public PosSession() {
      super("tenant_no", "pos_cd", "drawer_no", "pos_session_id");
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
      // A non-Integer drawer_no fails this cast; null passes through.
      return (Integer) get("drawer_no");
   }

   public void setDrawerNo(Integer drawerNo) {
      set("drawer_no", drawerNo);
   }

   public Integer getPosSessionId() {
      // Returns null when pos_session_id is null; a non-Integer value there fails the cast.
      return (Integer) get("pos_session_id");
   }

   public void setPosSessionId(Integer posSessionId) {
      set("pos_session_id", posSessionId);
   }
}
