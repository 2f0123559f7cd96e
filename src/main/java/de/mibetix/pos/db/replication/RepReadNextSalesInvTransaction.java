package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.SalesInvTransaction;

import net.obj.server.ObjStore;
import net.obj.transaction.TRead;

/**
 * Reads the sales invoice transaction of the key's tenant and POS with the smallest id
 * above the key's id (the first when that id is null); null when there is none.
 */
public class RepReadNextSalesInvTransaction extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      SalesInvTransaction k = (SalesInvTransaction) key;
      // The key must be a SalesInvTransaction, else the cast throws ClassCastException; its id,
      // tenant and POS drive the search.
      return store.next(SalesInvTransaction.class, "sales_inv_transaction_id", k.getSalesInvTransactionId(), "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd());
   }
}
