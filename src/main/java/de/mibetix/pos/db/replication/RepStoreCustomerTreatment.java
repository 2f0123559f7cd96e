/*
 * Takes the customer treatment out of the wrapper passed to setVrCustomerTreatment, stores it, and
 * answers with that treatment's update counter.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.db.replication.bean.VRCustomerTreatment;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a customer treatment sent by a POS and returns its update counter.
 */
public class RepStoreCustomerTreatment extends Transaction {

   private static final long serialVersionUID = 1L;

   private VRCustomerTreatment vrCustomerTreatment;

   public void setVrCustomerTreatment(VRCustomerTreatment vrCustomerTreatment) {
      this.vrCustomerTreatment = vrCustomerTreatment;
   }

   @Override
   public Object execute(ObjStore store) {
      // The setter must run first; with the field null this line throws NullPointerException.
      store.store(vrCustomerTreatment.getCustomerTreatment());
      // Read after the store call, so the caller gets the counter the bean holds once stored.
      return vrCustomerTreatment.getCustomerTreatment().getUpdateCnt();
   }
}
