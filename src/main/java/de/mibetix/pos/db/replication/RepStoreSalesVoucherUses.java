/*
 * Writes each sales voucher use from the vector passed to setSalesVoucherUsess to the store, in
 * vector order, and returns null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.SalesVoucherUse;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores the sales voucher uses sent by a POS.
 */
public class RepStoreSalesVoucherUses extends Transaction {

   private static final long serialVersionUID = 1L;

   private Vector<SalesVoucherUse> salesVoucherUses;

   public void setSalesVoucherUsess(Vector<SalesVoucherUse> salesVoucherUses) {
      this.salesVoucherUses = salesVoucherUses;
   }

   @Override
   public Object execute(ObjStore store) {
      // Call setSalesVoucherUsess first; a null vector throws NullPointerException here, and an
      // empty one stores nothing.
      for (SalesVoucherUse row : salesVoucherUses) {
         store.store(row);
      }
      return null;
   }
}
