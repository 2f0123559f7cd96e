/*
 * Reads ItemReportCategory rows through the given client, limited to the tenant, company and
 * department of the key row.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemReportCategory;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ItemReportCategoryReader extends AbstractRowReader {

    public ItemReportCategoryReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, ItemReportCategory.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        // The key is cast to ItemReportCategory on each line, so any other TRow type fails with
        // ClassCastException.
        tv.addKeyValue("tenant_no", ((ItemReportCategory) key).getTenantNo());
        tv.addKeyValue("company_no", ((ItemReportCategory) key).getCompanyNo());
        tv.addKeyValue("department_no", ((ItemReportCategory) key).getDepartmentNo());

    }
}
