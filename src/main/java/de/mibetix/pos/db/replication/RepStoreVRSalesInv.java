/*
 * Transaction that takes the sales invoice out of its VRSalesInv wrapper and writes only that
 * inner object into the store; the wrapper must be set before execute, which returns null.
 */
package de.mibetix.pos.db.replication;

import net.mibetix.pos.beans.VRSalesInv;
import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a sales invoice sent by a POS.
 */
public class RepStoreVRSalesInv extends Transaction {

   private static final long serialVersionUID = 1L;

   private VRSalesInv vrSalesInv;

   public void setVRSalesInv(VRSalesInv vrSalesInv) {
      this.vrSalesInv = vrSalesInv;
   }

   @Override
   public Object execute(ObjStore store) {
      store.store(vrSalesInv.getSalesInv());
      return null;
   }
}
