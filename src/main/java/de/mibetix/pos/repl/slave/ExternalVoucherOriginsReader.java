/*
 * Reads ExternalVoucherOrigin rows through the given client, filtered by tenant, company and
 * department number, and serves as the planet-side reader in ExternalVoucherOriginsCopiier.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ExternalVoucherOrigin;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ExternalVoucherOriginsReader extends AbstractRowReader {

    public ExternalVoucherOriginsReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, ExternalVoucherOrigin.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        // A key of any type other than ExternalVoucherOrigin throws ClassCastException here.
        tv.addKeyValue("tenant_no", ((ExternalVoucherOrigin) key).getTenantNo());
        tv.addKeyValue("company_no", ((ExternalVoucherOrigin) key).getCompanyNo());
        tv.addKeyValue("department_no", ((ExternalVoucherOrigin) key).getDepartmentNo());

    }
}
