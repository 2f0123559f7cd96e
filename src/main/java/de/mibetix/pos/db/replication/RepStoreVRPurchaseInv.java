/*
 * Transaction that takes the purchase invoice out of its VRPurchaseInv wrapper and writes only
 * that inner object into the store; the wrapper must be set before execute, which returns null.
 */
package de.mibetix.pos.db.replication;

import net.mibetix.pos.beans.VRPurchaseInv;
import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a purchase invoice sent by a POS.
 */
public class RepStoreVRPurchaseInv extends Transaction {

   private static final long serialVersionUID = 1L;

   private VRPurchaseInv vrPurchaseInv;

   public void setVRPurchaseInv(VRPurchaseInv vrPurchaseInv) {
      this.vrPurchaseInv = vrPurchaseInv;
   }

   @Override
   public Object execute(ObjStore store) {
      store.store(vrPurchaseInv.getPurchaseInv());
      return null;
   }
}
