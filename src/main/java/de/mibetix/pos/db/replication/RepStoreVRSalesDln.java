/*
 * Transaction that takes the delivery note out of its VRSalesDln wrapper and writes only that
 * inner object into the store; the wrapper must be set before execute, which returns null.
 */
package de.mibetix.pos.db.replication;

import net.mibetix.pos.beans.VRSalesDln;
import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a delivery note sent by a POS.
 */
public class RepStoreVRSalesDln extends Transaction {

   private static final long serialVersionUID = 1L;

   private VRSalesDln vrSalesDln;

   public void setVRSalesDln(VRSalesDln vrSalesDln) {
      this.vrSalesDln = vrSalesDln;
   }

   @Override
   public Object execute(ObjStore store) {
      store.store(vrSalesDln.getSalesDln());
      return null;
   }
}
