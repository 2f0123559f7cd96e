/*
 * Carries one PurchaseInv in a serializable holder with a single property; it adds no logic, and
 * the invoice is null until set.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.PurchaseInv;

import java.io.Serializable;

/**
 * A purchase invoice as replication moves it.
 */
public class VRPurchaseInv implements Serializable {

   private static final long serialVersionUID = 1L;

   private PurchaseInv purchaseInv;

   public PurchaseInv getPurchaseInv() {
      return purchaseInv;
   }

   public void setPurchaseInv(PurchaseInv purchaseInv) {
      this.purchaseInv = purchaseInv;
   }
}
