/*
 * Reads PosSalesTipPosition rows through a dedicated filter view. The view carries tenant and POS
 * code as key values, plus the position id through its own setter. The read override builds that
 * view, fills it through setKey, and executes it with this reader passed as the third argument.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosSalesTipPosition;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TPosSalesTipPositionFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PosSalesTipPositionReader extends AbstractRowReader {

  public PosSalesTipPositionReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
    super(client, url, PosSalesTipPosition.class.getName(), row);
  }

  @Override
  public void setKey(final TFilterView tv, final TRow row) {
    tv.addKeyValue("tenant_no", ((PosSalesTipPosition) row).getTenantNo());
    tv.addKeyValue("pos_cd", ((PosSalesTipPosition) row).getPosCd());
    ((TPosSalesTipPositionFilterView) tv).setPosSalesTipPositionId(((PosSalesTipPosition) row).getPosSalesTipPositionId());
  }

  @Override
  protected void read(final HttpObjClient client, final String url, final String clsName, final TRow row) throws TransactException {
    final TPosSalesTipPositionFilterView tv = new TPosSalesTipPositionFilterView(clsName);
    // Keys are applied before execute so the request already carries them when sent.
    setKey(tv, row);
    client.execute(url, tv, this);
  }

}
