/*
 * Writes each sales credit balance from the vector passed to setSalesCreditBalances to the store,
 * in vector order, and returns null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.SalesCreditBalance;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores the sales credit balances sent by a POS.
 */
public class RepStoreSalesCreditBalances extends Transaction {

   private static final long serialVersionUID = 1L;

   private Vector<SalesCreditBalance> salesCreditBalances;

   public void setSalesCreditBalances(Vector<SalesCreditBalance> salesCreditBalances) {
      this.salesCreditBalances = salesCreditBalances;
   }

   @Override
   public Object execute(ObjStore store) {
      // The setter must run before execute: a null vector makes this loop throw
      // NullPointerException, and an empty one stores nothing.
      for (SalesCreditBalance b : salesCreditBalances) {
         store.store(b);
      }
      return null;
   }
}
