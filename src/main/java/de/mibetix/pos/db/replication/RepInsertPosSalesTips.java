package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PosSalesTip;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.TransactException;
import net.obj.transaction.Transaction;

/**
 * Inserts the tips sent by a POS; a tip already there fails the transaction.
 */
public class RepInsertPosSalesTips extends Transaction {

   private static final long serialVersionUID = 1L;

   private Vector<PosSalesTip> posSalesTips;

   /**
    * Keeps the given vector itself, not a copy.
    */
   public void setPosSalesTips(Vector<PosSalesTip> posSalesTips) {
      this.posSalesTips = posSalesTips;
   }

   @Override
   public Object execute(ObjStore store) throws TransactException {
      // One insert per element, in vector order; an empty vector inserts nothing and still returns
      // null.
      for (PosSalesTip row : posSalesTips) {
         store.insert(row);
      }
      return null;
   }
}
