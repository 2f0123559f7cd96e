/*
 * Writes each external voucher use from the vector passed to setExternalVoucherUses to the store,
 * in vector order, and returns null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.ExternalVoucherUse;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores the external voucher uses sent by a POS.
 */
public class RepStoreExternalVoucherUses extends Transaction {

   private static final long serialVersionUID = 1L;

   private Vector<ExternalVoucherUse> externalVoucherUses;

   public void setExternalVoucherUses(Vector<ExternalVoucherUse> externalVoucherUses) {
      this.externalVoucherUses = externalVoucherUses;
   }

   @Override
   public Object execute(ObjStore store) {
      // The setter must run before execute: a null vector makes this loop throw
      // NullPointerException, and an empty vector stores nothing.
      for (ExternalVoucherUse row : externalVoucherUses) {
         store.store(row);
      }
      return null;
   }
}
