/*
 * Reads SalesVoucherValue rows from the given client and URL. The filter view is narrowed to the
 * tenant, company and department numbers taken from the key row.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesVoucherValue;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class SalesVoucherValueReader extends AbstractRowReader {

  public SalesVoucherValueReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
    super(client, url, SalesVoucherValue.class.getName(), row);
  }

  @Override
  public void setKey(final TFilterView tv, final TRow row) {
    tv.addKeyValue("tenant_no", ((SalesVoucherValue) row).getTenantNo());
    tv.addKeyValue("company_no", ((SalesVoucherValue) row).getCompanyNo());
    tv.addKeyValue("department_no", ((SalesVoucherValue) row).getDepartmentNo());
  }

}
