/*
 * Reads SupplierRole rows for one tenant through a TUpdateCntUseFilterView. The filter carries the
 * tenant number as a key value and the row's update count through the view's own setter. read
 * creates that view, fills it through setKey, and executes it with this reader as the third
 * argument.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TUpdateCntUseFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class SupplierRoleReader extends AbstractRowReader {

  public SupplierRoleReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
    super(client, url, SupplierRole.class.getName(), row);
  }

  @Override
  public void setKey(final TFilterView tv, final TRow row) {
    tv.addKeyValue("tenant_no", ((SupplierRole) row).getTenantNo());
    ((TUpdateCntUseFilterView) tv).setUpdateCnt(((SupplierRole) row).getUpdateCnt());
  }

  @Override
  protected void read(final HttpObjClient client, final String url, final String clsName, final TRow row) throws TransactException {
    final TUpdateCntUseFilterView tv = new TUpdateCntUseFilterView(clsName);
    setKey(tv, row);
    client.execute(url, tv, this);
  }

}
