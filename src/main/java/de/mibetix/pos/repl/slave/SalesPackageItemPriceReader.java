/*
 * Reads SalesPackageItemPrice rows whose tenant, company, department and market numbers match the
 * key row. For a row with 1, 2, 3 and 4, the filter receives tenant_no=1, company_no=2,
 * department_no=3 and market_no=4.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesPackageItemPrice;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class SalesPackageItemPriceReader extends AbstractRowReader {

  public SalesPackageItemPriceReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
    super(client, url, SalesPackageItemPrice.class.getName(), row);
  }

  @Override
  public void setKey(final TFilterView tv, final TRow row) {
    tv.addKeyValue("tenant_no", ((SalesPackageItemPrice) row).getTenantNo());
    tv.addKeyValue("company_no", ((SalesPackageItemPrice) row).getCompanyNo());
    tv.addKeyValue("department_no", ((SalesPackageItemPrice) row).getDepartmentNo());
    tv.addKeyValue("market_no", ((SalesPackageItemPrice) row).getMarketNo());
  }

}
