/*
 * Sets up a row reader for TreatmentGroup, giving the base reader the client, URL, class name and
 * key, and keys its filter view on tenant number and POS code.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.TreatmentGroup;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class TreatmentGroupReader extends AbstractRowReader {

    public TreatmentGroupReader(HttpObjClient client, String url, TRow key)
            throws TransactException {
        super(client, url, TreatmentGroup.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow row) {
        // The row must be a TreatmentGroup or the cast throws ClassCastException; both key values
        // come from that row.
        tv.addKeyValue("tenant_no", ((TreatmentGroup) row).getTenantNo());
        tv.addKeyValue("pos_cd", ((TreatmentGroup) row).getPosCd());
    }

}
