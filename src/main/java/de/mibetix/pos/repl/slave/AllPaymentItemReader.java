/*
 * Reads every PaymentItem row of one tenant, filtering on tenant_no alone.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PaymentItem;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllPaymentItemReader extends AbstractRowReader {

   public AllPaymentItemReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, PaymentItem.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a PaymentItem, or the cast throws during construction. No other column is
      // filtered.
      PaymentItem key = (PaymentItem) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
