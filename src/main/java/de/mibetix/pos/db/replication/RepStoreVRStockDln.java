/*
 * Transaction that takes the stock delivery note out of its VRStockDln wrapper and writes only
 * that inner object into the store; the wrapper must be set before execute, which returns null.
 */
package de.mibetix.pos.db.replication;

import net.mibetix.pos.beans.VRStockDln;
import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a stock delivery note sent by a POS.
 */
public class RepStoreVRStockDln extends Transaction {

   private static final long serialVersionUID = 1L;

   private VRStockDln vrStockDln;

   public void setVRStockDln(VRStockDln vrStockDln) {
      this.vrStockDln = vrStockDln;
   }

   @Override
   public Object execute(ObjStore store) {
      store.store(vrStockDln.getStockDln());
      return null;
   }
}
