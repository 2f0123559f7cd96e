/*
 * Transaction that takes the purchase delivery note out of its VRPurchaseDln wrapper and writes
 * only that inner object into the store; the wrapper must be set before execute, which returns
 * null.
 */
package de.mibetix.pos.db.replication;

import net.mibetix.pos.beans.VRPurchaseDln;
import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a purchase delivery note sent by a POS.
 */
public class RepStoreVRPurchaseDln extends Transaction {

   private static final long serialVersionUID = 1L;

   private VRPurchaseDln vrPurchaseDln;

   public void setVRPurchaseDln(VRPurchaseDln vrPurchaseDln) {
      this.vrPurchaseDln = vrPurchaseDln;
   }

   @Override
   public Object execute(ObjStore store) {
      store.store(vrPurchaseDln.getPurchaseDln());
      return null;
   }
}
