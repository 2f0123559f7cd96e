/*
 * Writes the single ecash transaction note given through setRepEcashTransactionNote to the store
 * and returns null, so the caller gets no counter or status back.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.db.replication.bean.RepEcashTransactionNote;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores an ecash transaction note sent by a POS.
 */
public class RepStorePlanetEcashTransactionNote extends Transaction {

   private static final long serialVersionUID = 1L;

   private RepEcashTransactionNote repEcashTransactionNote;

   public void setRepEcashTransactionNote(RepEcashTransactionNote repEcashTransactionNote) {
      this.repEcashTransactionNote = repEcashTransactionNote;
   }

   @Override
   public Object execute(ObjStore store) {
      // The setter must be called first, because the field starts as null.
      store.store(repEcashTransactionNote);
      return null;
   }
}
