/*
 * Narrows a filter view for Country rows to the key row's tenant_no, with no further condition.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Country;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Country rows of the key's tenant.
 */
public class CountryReader extends AbstractRowReader {

   public CountryReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Country.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // A key that is not a Country throws ClassCastException before any value is added.
      Country key = (Country) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
