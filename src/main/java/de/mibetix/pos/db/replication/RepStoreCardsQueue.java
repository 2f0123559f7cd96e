package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.CardsQueue;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores a cards queue entry sent by a POS and answers Boolean.TRUE.
 */
public class RepStoreCardsQueue extends Transaction {

   private static final long serialVersionUID = 1L;

   private CardsQueue cardsQueue;

   public void setCardsQueue(CardsQueue cardsQueue) {
      this.cardsQueue = cardsQueue;
   }

   @Override
   public Object execute(ObjStore store) {
      // Boolean.TRUE comes back whenever store returns normally; an exception from store
      // propagates instead.
      store.store(cardsQueue);
      return Boolean.TRUE;
   }
}
