/*
 * Supplies a tenant-and-POS filter for reading PointsOfSale rows from either client.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the PointsOfSale rows of the key's tenant and POS.
 */
public class PointsOfSaleReader extends AbstractRowReader {

   public PointsOfSaleReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, PointsOfSale.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a PointsOfSale, or the cast throws. tenant_no and pos_cd both go into the
      // filter, matching the two values PointsOfSaleCopiier sets.
      PointsOfSale key = (PointsOfSale) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("pos_cd", key.getPosCd());
   }
}
