/*
 * Stamps the POS code from setPosCd onto each customer contract condition in the vector and writes
 * it to the store, returning null. Both setters should run before execute.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.CustomerContractCondition;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the planet the customer contract conditions sent by a POS, each marked with the POS's pos_cd.
 */
public class RepStorePlanetCustomerContractConditions extends Transaction {

   private static final long serialVersionUID = 1L;

   private String posCd;
   private Vector<CustomerContractCondition> customerContractConditions;

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   public void setCustomerContractConditions(Vector<CustomerContractCondition> customerContractConditions) {
      this.customerContractConditions = customerContractConditions;
   }

   @Override
   public Object execute(ObjStore store) {
      // A null vector throws NullPointerException here, and an empty one stores nothing.
      for (CustomerContractCondition row : customerContractConditions) {
         // The code is set before storing so the stored row carries it. It changes the caller's
         // own beans, not copies.
         row.set("pos_cd", posCd);
         store.store(row);
      }
      return null;
   }
}
