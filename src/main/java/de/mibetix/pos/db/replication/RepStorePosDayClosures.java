/*
 * Writes each POS day closure from the vector passed to setPosDayClosures to the store, in vector
 * order, and returns null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PosDayClosure;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores the POS day closures sent by a POS.
 */
public class RepStorePosDayClosures extends Transaction {

   private static final long serialVersionUID = 1L;

   private Vector<PosDayClosure> posDayClosures;

   public void setPosDayClosures(Vector<PosDayClosure> posDayClosures) {
      this.posDayClosures = posDayClosures;
   }

   @Override
   public Object execute(ObjStore store) {
      // The setter must run before execute: a null vector makes this loop throw
      // NullPointerException, and an empty one stores nothing.
      for (PosDayClosure row : posDayClosures) {
         store.store(row);
      }
      return null;
   }
}
