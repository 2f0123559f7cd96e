/*
 * Runs as a Transaction that, when executed against an ObjStore, inserts each tip position from
 * the vector handed in beforehand through the setter.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PosSalesTipPosition;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.TransactException;
import net.obj.transaction.Transaction;

/**
 * Inserts the tip positions sent by a POS; a position already there fails the transaction.
 */
public class RepInsertPosSalesTipPositions extends Transaction {

   private static final long serialVersionUID = 1L;

   private Vector<PosSalesTipPosition> posSalesTipPositions;

   public void setPosSalesTipPositions(Vector<PosSalesTipPosition> posSalesTipPositions) {
      this.posSalesTipPositions = posSalesTipPositions;
   }

   @Override
   public Object execute(ObjStore store) throws TransactException {
      // The setter must run first, since with no vector set this loop throws NullPointerException;
      // an empty vector inserts nothing, and rows go in the vector's order.
      for (PosSalesTipPosition row : posSalesTipPositions) {
         store.insert(row);
      }
      return null;
   }
}
