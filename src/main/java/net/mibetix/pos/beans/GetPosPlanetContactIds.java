package net.mibetix.pos.beans;

/**
 * Reads on the planet the highest update counter of the contact masters of one POS.
 */
public class GetPosPlanetContactIds extends GetPosContactIds {

   private static final long serialVersionUID = 1L;

   private String posCd;

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   /**
    * Adds pos_cd to the tenant filter, so only one POS's contact masters are counted.
    */
   @Override
   protected Object[] filter() {
      return new Object[] { "tenant_no", tenantNo, "pos_cd", posCd };
   }
}
