/*
 * Writes the single cash snapshot given through setRepPosCashSnaphot to the store and returns
 * null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.db.replication.bean.RepPosCashSnaphot;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a cash snapshot sent by a POS.
 */
public class RepStorePlanetPosCashSnapshot extends Transaction {

   private static final long serialVersionUID = 1L;

   private RepPosCashSnaphot repPosCashSnaphot;

   public void setRepPosCashSnaphot(RepPosCashSnaphot repPosCashSnaphot) {
      this.repPosCashSnaphot = repPosCashSnaphot;
   }

   @Override
   public Object execute(ObjStore store) {
      // The setter must run first, because the field starts as null.
      store.store(repPosCashSnaphot);
      return null;
   }
}
