/*
 * Reads PosSalesTip rows using a TPosSalesTipFilterView. setKey writes tenant and POS code as key
 * values and sets the tip id through the view's setter. read creates that view, applies the keys,
 * and executes it with this reader as the third argument.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosSalesTip;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TPosSalesTipFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PosSalesTipReader extends AbstractRowReader {

  public PosSalesTipReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
    super(client, url, PosSalesTip.class.getName(), row);
  }

  @Override
  public void setKey(final TFilterView tv, final TRow row) {
    tv.addKeyValue("tenant_no", ((PosSalesTip) row).getTenantNo());
    tv.addKeyValue("pos_cd", ((PosSalesTip) row).getPosCd());
    ((TPosSalesTipFilterView) tv).setPosSalesTipId(((PosSalesTip) row).getPosSalesTipId());
  }

  @Override
  protected void read(final HttpObjClient client, final String url, final String clsName, final TRow row) throws TransactException {
    final TPosSalesTipFilterView tv = new TPosSalesTipFilterView(clsName);
    setKey(tv, row);
    client.execute(url, tv, this);
  }

}
