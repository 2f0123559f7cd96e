/*
 * Reads every SalesVoucherValue row of one tenant, filtering on tenant_no alone.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesVoucherValue;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllSalesVoucherValueReader extends AbstractRowReader {

   public AllSalesVoucherValueReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, SalesVoucherValue.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The cast requires a SalesVoucherValue key. No value other than its tenant number reaches
      // the filter view.
      SalesVoucherValue key = (SalesVoucherValue) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
