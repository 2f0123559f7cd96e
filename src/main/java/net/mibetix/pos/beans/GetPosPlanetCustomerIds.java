package net.mibetix.pos.beans;

/**
 * Reads on the planet the highest update counters of the contact data that one POS has sent (the
 * rows stored with its pos_cd).
 */
public class GetPosPlanetCustomerIds extends GetPosCustomerIds {

   private static final long serialVersionUID = 1L;

   private String posCd;

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   /**
    * Adds pos_cd to the parent's tenant filter, so only rows stored with this POS's code count.
    */
   @Override
   protected Object[] filter() {
      return new Object[] { "tenant_no", tenantNo, "pos_cd", posCd };
   }
}
