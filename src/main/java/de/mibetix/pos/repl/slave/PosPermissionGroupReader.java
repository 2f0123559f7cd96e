/*
 * Reads PosPermissionGroup rows from the given client and URL. The filter view is restricted to
 * the tenant number and company number taken from the key row.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosPermissionGroup;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PosPermissionGroupReader extends AbstractRowReader {

  public PosPermissionGroupReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
    super(client, url, PosPermissionGroup.class.getName(), row);
  }

  @Override
  public void setKey(final TFilterView tv, TRow row) {
    tv.addKeyValue("tenant_no", ((PosPermissionGroup) row).getTenantNo());
    tv.addKeyValue("company_no", ((PosPermissionGroup) row).getCompanyNo());
  }

}
