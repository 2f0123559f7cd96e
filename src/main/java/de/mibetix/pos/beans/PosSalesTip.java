/*
 * Holds one tip row in TRow with typed accessors for tenant number, POS code and tip id;
 * RepInsertPosSalesTips inserts lists of these.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * A tip taken at one POS.
 */
public class PosSalesTip extends TRow {

   private static final long serialVersionUID = 1L;

   public PosSalesTip() {
      super("tenant_no", "pos_cd", "pos_sales_tip_id");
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

   public Integer getPosSalesTipId() {
      // A null tip id comes back as null; a non-Integer value fails the cast.
      return (Integer) get("pos_sales_tip_id");
   }

   public void setPosSalesTipId(Integer posSalesTipId) {
      set("pos_sales_tip_id", posSalesTipId);
   }
}
