/*
 * Reads PlanetContactMaster rows for one tenant and POS code through a TUpdateCntUseFilterView
 * that also carries the key's update count. read builds that view, fills it through setKey and
 * passes itself with the view to client.execute; processResult keeps only rows that have a contact
 * number.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PlanetContactMaster;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TUpdateCntUseFilterView;

import java.io.IOException;
import java.io.Serializable;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PlanetContactMasterReader extends AbstractRowReader {

    public PlanetContactMasterReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, PlanetContactMaster.class.getName(), key);
    }

    /**
     * The view must be a TUpdateCntUseFilterView because the update count is set after a cast; a
     * plain TFilterView passed here throws ClassCastException.
     */
    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        tv.addKeyValue("tenant_no", ((PlanetContactMaster) key).getTenantNo());
        tv.addKeyValue("pos_cd", ((PlanetContactMaster) key).getPosCd());
        ((TUpdateCntUseFilterView) tv).setUpdateCnt(((PlanetContactMaster) key).getUpdateCnt());

    }

    @Override
    protected void read(final HttpObjClient client, final String url, final String rowClassName, final TRow key)
            throws TransactException {

        // Creating the view as a TUpdateCntUseFilterView is what lets the cast in setKey succeed.
        TUpdateCntUseFilterView tv = new TUpdateCntUseFilterView(rowClassName);
        setKey(tv, key);
        client.execute(url, tv, this);
    }

    @Override
    public boolean processResult(final Serializable result) throws IOException {

        if (result instanceof PlanetContactMaster) {

            PlanetContactMaster row = (PlanetContactMaster) result;

            // Rows with a null contact number are dropped, results of any other type are ignored,
            // and the method returns false in every case.
            if (row.getContactNo() != null) {
                rows.put(row.getKey(), row);
            }

        }

        return false;
    }
}
