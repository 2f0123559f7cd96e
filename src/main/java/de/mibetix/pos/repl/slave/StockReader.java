/*
 * Lets AbstractRowReader fetch Stock rows from the client it is given, with setKey adding the
 * three key columns to the filter view.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Stock;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Stock rows of the key's tenant, company and department.
 */
public class StockReader extends AbstractRowReader {

   public StockReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Stock.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a Stock, or this cast throws ClassCastException; a row must match all
      // three columns to be read.
      Stock key = (Stock) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
      tv.addKeyValue("department_no", key.getDepartmentNo());
   }
}
