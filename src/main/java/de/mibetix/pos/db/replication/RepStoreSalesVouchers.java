/*
 * Transaction that writes each sales voucher row into the store, in the order of the vector given
 * through setSalesVouchers, and returns null; the vector must be set before execute runs, since a
 * null vector throws NullPointerException at the loop.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.SalesVoucher;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores the sales vouchers sent by a POS.
 */
public class RepStoreSalesVouchers extends Transaction {

   private static final long serialVersionUID = 1L;

   private Vector<SalesVoucher> salesVouchers;

   public void setSalesVouchers(Vector<SalesVoucher> salesVouchers) {
      this.salesVouchers = salesVouchers;
   }

   @Override
   public Object execute(ObjStore store) {
      for (SalesVoucher row : salesVouchers) {
         store.store(row);
      }
      return null;
   }
}
