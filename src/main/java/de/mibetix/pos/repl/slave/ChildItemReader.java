/*
 * Reads ChildItem rows through the given client, narrowing the query by the tenant, company and
 * department numbers taken from a ChildItem key row.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ChildItem;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ChildItemReader extends AbstractRowReader {

    public ChildItemReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, ChildItem.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        // The key must be a ChildItem; any other TRow type throws ClassCastException here, before
        // any filter value is added.
        tv.addKeyValue("tenant_no", ((ChildItem) key).getTenantNo());
        tv.addKeyValue("company_no", ((ChildItem) key).getCompanyNo());
        tv.addKeyValue("department_no", ((ChildItem) key).getDepartmentNo());

    }
}
