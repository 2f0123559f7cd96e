package net.mibetix.pos.beans;

import java.io.Serializable;

/**
 * The highest update counter of the contact masters of one server (the planet's: of one POS).
 */
public class PosContactIds implements Serializable {

   private static final long serialVersionUID = 1L;

   /**
    * Boxed, so a counter that was never set stays null and is not mistaken for zero.
    */
   private Long contactMasterUpdateCnt;

   public Long getContactMasterUpdateCnt() {
      return contactMasterUpdateCnt;
   }

   public void setContactMasterUpdateCnt(Long contactMasterUpdateCnt) {
      this.contactMasterUpdateCnt = contactMasterUpdateCnt;
   }
}
