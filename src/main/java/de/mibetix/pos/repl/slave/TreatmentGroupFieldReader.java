/*
 * Reads TreatmentGroupField rows from the given client and URL. The filter view is limited to the
 * tenant number and POS code taken from the key row.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.TreatmentGroupField;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class TreatmentGroupFieldReader extends AbstractRowReader {

  public TreatmentGroupFieldReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
    super(client, url, TreatmentGroupField.class.getName(), row);
  }

  @Override
  public void setKey(final TFilterView tv, final TRow row) {
    tv.addKeyValue("tenant_no", ((TreatmentGroupField) row).getTenantNo());
    tv.addKeyValue("pos_cd", ((TreatmentGroupField) row).getPosCd());
  }

}
