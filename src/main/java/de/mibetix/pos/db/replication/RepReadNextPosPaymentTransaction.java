package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PosPaymentTransaction;

import net.obj.server.ObjStore;
import net.obj.transaction.TRead;

/**
 * Reads the payment transaction of the key's tenant and POS with the smallest id above the key's
 * id (the first when that id is null); null when there is none.
 */
public class RepReadNextPosPaymentTransaction extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      // The key must be a PosPaymentTransaction, else the cast throws ClassCastException; its id,
      // tenant and POS drive the search.
      PosPaymentTransaction k = (PosPaymentTransaction) key;
      return store.next(PosPaymentTransaction.class, "payment_transaction_id", k.getPaymentTransactionId(),
            "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd());
   }
}
