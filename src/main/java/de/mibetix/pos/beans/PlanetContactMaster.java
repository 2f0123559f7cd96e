/*
 * Wraps one row in TRow per tenant, POS and contact, built from those three names. Beyond typed
 * accessors for the three names, it keeps three separate Long counters: update_cnt,
 * contact_update_cnt and role_update_cnt. None of the three counters is among the constructor's
 * names, and each is read and written by name through TRow.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * The planet's record of which change of a contact and of its roles one POS has received.
 */
public class PlanetContactMaster extends TRow {

   private static final long serialVersionUID = 1L;

   public PlanetContactMaster() {
      super("tenant_no", "pos_cd", "contact_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * pos_cd is a String; any other stored type throws ClassCastException.
    */
   public String getPosCd() {
      return (String) get("pos_cd");
   }

   public void setPosCd(String posCd) {
      set("pos_cd", posCd);
   }

   public Integer getContactNo() {
      return (Integer) get("contact_no");
   }

   public void setContactNo(Integer contactNo) {
      set("contact_no", contactNo);
   }

   /**
    * All three counters are cast to Long, so an Integer in any of them throws ClassCastException.
    */
   public Long getUpdateCnt() {
      return (Long) get("update_cnt");
   }

   public void setUpdateCnt(Long updateCnt) {
      set("update_cnt", updateCnt);
   }

   /**
    * Held apart from update_cnt, so it can hold a different value for the same row.
    */
   public Long getContactUpdateCnt() {
      return (Long) get("contact_update_cnt");
   }

   public void setContactUpdateCnt(Long contactUpdateCnt) {
      set("contact_update_cnt", contactUpdateCnt);
   }

   /**
    * A third, independent counter; a null column comes back as null.
    */
   public Long getRoleUpdateCnt() {
      return (Long) get("role_update_cnt");
   }

   public void setRoleUpdateCnt(Long roleUpdateCnt) {
      set("role_update_cnt", roleUpdateCnt);
   }
}
