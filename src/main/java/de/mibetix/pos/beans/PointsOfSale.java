/*
 * Wraps one point-of-sale row in TRow, built from tenant_no and pos_cd, with accessors for both
 * and for location_no.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A point of sale (POS) of a tenant.
 */
public class PointsOfSale extends TRow {

   private static final long serialVersionUID = 1L;

   public PointsOfSale() {
      // The two names here also lead the constructors of the POS-scoped beans, which append their
      // own id.
      super("tenant_no", "pos_cd");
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
    * location_no is not among the constructor's names; it matches the column name Location uses. A
    * non-Integer value throws ClassCastException.
    */
   public Integer getLocationNo() {
      return (Integer) get("location_no");
   }

   public void setLocationNo(Integer locationNo) {
      set("location_no", locationNo);
   }
}
