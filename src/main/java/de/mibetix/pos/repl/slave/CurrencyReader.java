/*
 * Narrows a filter view for Currency rows to the key row's tenant_no, with no further condition.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Currency;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Currency rows of the key's tenant.
 */
public class CurrencyReader extends AbstractRowReader {

   public CurrencyReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Currency.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // A key that is not a Currency throws ClassCastException before the filter is touched.
      Currency key = (Currency) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
