/*
 * Supplies a tenant-and-market filter for reading MarketCondition rows from either client.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.MarketCondition;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the MarketCondition rows of the key's tenant and market.
 */
public class MarketConditionReader extends AbstractRowReader {

   public MarketConditionReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, MarketCondition.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a MarketCondition, or the cast throws. Both tenant_no and market_no go
      // into the filter, matching the two values MarketConditionCopiier puts in the key.
      MarketCondition key = (MarketCondition) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("market_no", key.getMarketNo());
   }
}
