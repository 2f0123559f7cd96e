/*
 * Writes every ecash transaction in the linked list given through setRepEcashTransactionList to
 * the store, from head to tail, and returns null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.db.replication.bean.RepEcashTransaction;

import java.util.LinkedList;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores the ecash transactions sent by a POS.
 */
public class RepStorePlanetEcashTransactions extends Transaction {

   private static final long serialVersionUID = 1L;

   private LinkedList<RepEcashTransaction> repEcashTransactionList;

   public void setRepEcashTransactionList(LinkedList<RepEcashTransaction> repEcashTransactionList) {
      this.repEcashTransactionList = repEcashTransactionList;
   }

   @Override
   public Object execute(ObjStore store) {
      // Rows are stored in list order, so the caller controls the write sequence. A null list
      // throws NullPointerException here, and an empty one stores nothing.
      for (RepEcashTransaction row : repEcashTransactionList) {
         store.store(row);
      }
      return null;
   }
}
