/*
 * Serializable holder with a single CustomerTreatment field and its getter and setter; the field
 * stays null until the setter runs, so the getter returns null on a fresh instance.
 */
package de.mibetix.pos.db.replication.bean;

import de.mibetix.pos.beans.CustomerTreatment;

import java.io.Serializable;

/**
 * A customer treatment as replication moves it.
 */
public class VRCustomerTreatment implements Serializable {

   private static final long serialVersionUID = 1L;

   private CustomerTreatment customerTreatment;

   public CustomerTreatment getCustomerTreatment() {
      return customerTreatment;
   }

   public void setCustomerTreatment(CustomerTreatment customerTreatment) {
      this.customerTreatment = customerTreatment;
   }
}
