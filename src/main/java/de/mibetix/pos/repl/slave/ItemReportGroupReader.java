/*
 * Reads ItemReportGroup rows for one tenant, company and department, using those three numbers
 * from the key row as filter values.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemReportGroup;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ItemReportGroupReader extends AbstractRowReader {

    public ItemReportGroupReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, ItemReportGroup.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        // Only an ItemReportGroup key works here; any other row type throws ClassCastException.
        tv.addKeyValue("tenant_no", ((ItemReportGroup) key).getTenantNo());
        tv.addKeyValue("company_no", ((ItemReportGroup) key).getCompanyNo());
        tv.addKeyValue("department_no", ((ItemReportGroup) key).getDepartmentNo());

    }
}
