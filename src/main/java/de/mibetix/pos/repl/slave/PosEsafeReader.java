/*
 * Reads PosEsafe rows through the given client, filtered by the tenant number and POS code of the
 * key row.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosEsafe;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PosEsafeReader extends AbstractRowReader {

    public PosEsafeReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, PosEsafe.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        // A key that is not a PosEsafe throws ClassCastException here.
        tv.addKeyValue("tenant_no", ((PosEsafe) key).getTenantNo());
        tv.addKeyValue("pos_cd", ((PosEsafe) key).getPosCd());

    }
}
