/*
 * Carries one PurchaseDln in a serializable holder with a single property; it adds no logic, and
 * the note is null until set.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.PurchaseDln;

import java.io.Serializable;

/**
 * A purchase delivery note as replication moves it.
 */
public class VRPurchaseDln implements Serializable {

   private static final long serialVersionUID = 1L;

   private PurchaseDln purchaseDln;

   public PurchaseDln getPurchaseDln() {
      return purchaseDln;
   }

   public void setPurchaseDln(PurchaseDln purchaseDln) {
      this.purchaseDln = purchaseDln;
   }
}
