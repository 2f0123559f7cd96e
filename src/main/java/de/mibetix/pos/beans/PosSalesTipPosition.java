/*
 * Holds one tip-position row in TRow with typed tenant, POS-code and position-id accessors;
 * RepInsertPosSalesTipPositions inserts batches of these into the store one by one.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A position of a tip taken at one POS.
 */
public class PosSalesTipPosition extends TRow {

   private static final long serialVersionUID = 1L;

   public PosSalesTipPosition() {
      // Passes TRow the column names tenant_no, pos_cd and pos_sales_tip_position_id.
      super("tenant_no", "pos_cd", "pos_sales_tip_position_id");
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

   public Integer getPosSalesTipPositionId() {
      // Casts to Integer, so a Long under this column throws ClassCastException.
      return (Integer) get("pos_sales_tip_position_id");
   }

   public void setPosSalesTipPositionId(Integer posSalesTipPositionId) {
      set("pos_sales_tip_position_id", posSalesTipPositionId);
   }
}
