/*
 * Reads ItemReportGroupMember rows through the given client, filtered by the tenant, company and
 * department numbers of the key.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemReportGroupMember;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ItemReportGroupMemberReader extends AbstractRowReader {

    public ItemReportGroupMemberReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, ItemReportGroupMember.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        // The cast to ItemReportGroupMember makes any other key type throw ClassCastException
        // before the filter gets a value.
        tv.addKeyValue("tenant_no", ((ItemReportGroupMember) key).getTenantNo());
        tv.addKeyValue("company_no", ((ItemReportGroupMember) key).getCompanyNo());
        tv.addKeyValue("department_no", ((ItemReportGroupMember) key).getDepartmentNo());

    }
}
