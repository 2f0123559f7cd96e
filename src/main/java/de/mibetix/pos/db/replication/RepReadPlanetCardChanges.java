package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.RepCard;

/**
 * Reads on the planet the card rows of one POS.
 */
public class RepReadPlanetCardChanges extends TFilterView {

   private static final long serialVersionUID = 1L;

   /**
    * The view is named by the RepCard class name; the setters then add the tenant and POS keys.
    */
   public RepReadPlanetCardChanges() {
      super(RepCard.class.getName());
   }

   public void setTenantNo(Integer tenantNo) {
      addKeyValue("tenant_no", tenantNo);
   }

   public void setPosCd(String posCd) {
      addKeyValue("pos_cd", posCd);
   }
}
