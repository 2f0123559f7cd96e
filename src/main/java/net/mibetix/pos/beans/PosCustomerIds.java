/*
 * Bundles seven update counters, one per contact data stream, into one serializable value with a
 * getter and setter each. Nothing in the class ties the counters together, checks them or orders
 * them. Every field is a boxed Long, so a counter stays null when its setter is never called or is
 * given null, and callers must handle null apart from zero.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;

/**
 * The highest update counters of the contact data streams of one server (the planet's: of one POS).
 */
public class PosCustomerIds implements Serializable {

   private static final long serialVersionUID = 1L;

   /**
    * Counters are Long rather than int, so values past 2147483647 still fit; each getter and
    * setter pair below only stores and returns the value as given.
    */
   private Long contactsUpdateCnt;
   private Long customerGroupsUpdateCnt;
   private Long customerRolesUpdateCnt;
   private Long supplierRolesUpdateCnt;
   private Long customerMasterUpdateCnt;
   private Long customerContractsUpdateCnt;
   private Long customerContractConditionsUpdateCnt;

   public Long getContactsUpdateCnt() {
      return contactsUpdateCnt;
   }

   /**
    * Setters accept null and do no range check, so a smaller or negative counter replaces a larger
    * one without complaint.
    */
   public void setContactsUpdateCnt(Long contactsUpdateCnt) {
      this.contactsUpdateCnt = contactsUpdateCnt;
   }

   public Long getCustomerGroupsUpdateCnt() {
      return customerGroupsUpdateCnt;
   }

   public void setCustomerGroupsUpdateCnt(Long customerGroupsUpdateCnt) {
      this.customerGroupsUpdateCnt = customerGroupsUpdateCnt;
   }

   public Long getCustomerRolesUpdateCnt() {
      return customerRolesUpdateCnt;
   }

   public void setCustomerRolesUpdateCnt(Long customerRolesUpdateCnt) {
      this.customerRolesUpdateCnt = customerRolesUpdateCnt;
   }

   public Long getSupplierRolesUpdateCnt() {
      return supplierRolesUpdateCnt;
   }

   public void setSupplierRolesUpdateCnt(Long supplierRolesUpdateCnt) {
      this.supplierRolesUpdateCnt = supplierRolesUpdateCnt;
   }

   public Long getCustomerMasterUpdateCnt() {
      return customerMasterUpdateCnt;
   }

   public void setCustomerMasterUpdateCnt(Long customerMasterUpdateCnt) {
      this.customerMasterUpdateCnt = customerMasterUpdateCnt;
   }

   public Long getCustomerContractsUpdateCnt() {
      return customerContractsUpdateCnt;
   }

   public void setCustomerContractsUpdateCnt(Long customerContractsUpdateCnt) {
      this.customerContractsUpdateCnt = customerContractsUpdateCnt;
   }

   public Long getCustomerContractConditionsUpdateCnt() {
      return customerContractConditionsUpdateCnt;
   }

   public void setCustomerContractConditionsUpdateCnt(Long customerContractConditionsUpdateCnt) {
      this.customerContractConditionsUpdateCnt = customerContractConditionsUpdateCnt;
   }
}
