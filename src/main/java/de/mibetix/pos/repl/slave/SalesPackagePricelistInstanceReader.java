/*
 * Reads SalesPackagePricelistInstance rows from the given client and URL. The filter view is
 * restricted to the tenant number, company number and department number held in the key row.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesPackagePricelistInstance;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class SalesPackagePricelistInstanceReader extends AbstractRowReader {

  public SalesPackagePricelistInstanceReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
    super(client, url, SalesPackagePricelistInstance.class.getName(), row);
  }

  @Override
  public void setKey(final TFilterView tv, final TRow row) {
    tv.addKeyValue("tenant_no", ((SalesPackagePricelistInstance) row).getTenantNo());
    tv.addKeyValue("company_no", ((SalesPackagePricelistInstance) row).getCompanyNo());
    tv.addKeyValue("department_no", ((SalesPackagePricelistInstance) row).getDepartmentNo());
  }

}
