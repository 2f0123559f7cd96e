/*
 * Wraps one location row in TRow, built from tenant_no and location_no, with Integer accessors for
 * both.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A location of a tenant.
 */
public class Location extends TRow {

   private static final long serialVersionUID = 1L;

   public Location() {
      super("tenant_no", "location_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * PointsOfSale reads a column of the same name, location_no. Null passes through; a non-Integer
    * value throws ClassCastException.
    */
   public Integer getLocationNo() {
      return (Integer) get("location_no");
   }

   public void setLocationNo(Integer locationNo) {
      set("location_no", locationNo);
   }
}
