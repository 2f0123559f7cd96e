package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PurchaseInvTransaction;

import net.obj.server.ObjStore;
import net.obj.transaction.TRead;

/**
 * Reads the purchase invoice transaction of the key's tenant and POS with the smallest id
 * above the key's id (the first when that id is null); null when there is none.
 */
public class RepReadNextPurchaseInvTransaction extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      // The key must be a PurchaseInvTransaction, else the cast throws ClassCastException; its id,
      // tenant and POS drive the search.
      PurchaseInvTransaction k = (PurchaseInvTransaction) key;
      return store.next(PurchaseInvTransaction.class, "purchase_inv_transaction_id", k.getPurchaseInvTransactionId(), "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd());
   }
}
