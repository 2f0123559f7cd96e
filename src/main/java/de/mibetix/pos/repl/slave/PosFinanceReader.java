/*
 * Reads PosFinance rows through the given client and URL. The query is narrowed to one tenant and
 * one POS code by writing both values from the key row into the filter view.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosFinance;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PosFinanceReader extends AbstractRowReader {

  public PosFinanceReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
    super(client, url, PosFinance.class.getName(), row);
  }

  @Override
  public void setKey(final TFilterView tv, TRow row) {
    tv.addKeyValue("tenant_no", ((PosFinance) row).getTenantNo());
    tv.addKeyValue("pos_cd", ((PosFinance) row).getPosCd());
  }

}
