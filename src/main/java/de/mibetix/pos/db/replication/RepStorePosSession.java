/*
 * Writes the single drawer session given through setPosSession to the store and returns null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PosSession;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a drawer session sent by a POS.
 */
public class RepStorePosSession extends Transaction {

   private static final long serialVersionUID = 1L;

   private PosSession posSession;

   public void setPosSession(PosSession posSession) {
      this.posSession = posSession;
   }

   @Override
   public Object execute(ObjStore store) {
      // The setter must run first; the field starts as null.
      store.store(posSession);
      return null;
   }
}
