/*
 * Writes the single payment given through setPosPayment to the store and returns null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PosPayment;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a payment sent by a POS.
 */
public class RepStorePosPayment extends Transaction {

   private static final long serialVersionUID = 1L;

   private PosPayment posPayment;

   public void setPosPayment(PosPayment posPayment) {
      this.posPayment = posPayment;
   }

   @Override
   public Object execute(ObjStore store) {
      // The setter must run first; the field starts as null.
      store.store(posPayment);
      return null;
   }
}
