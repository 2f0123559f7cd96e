/*
 * Supplies a tenant-and-market filter for reading Market rows from a planet or satellite client.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Market;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Market rows of the key's tenant and market.
 */
public class MarketReader extends AbstractRowReader {

   public MarketReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Market.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a Market. Filtering on both columns keeps other markets of the same tenant
      // out of the read.
      Market key = (Market) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("market_no", key.getMarketNo());
   }
}
