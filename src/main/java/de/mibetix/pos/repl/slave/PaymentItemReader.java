/*
 * Reads PaymentItem rows through the given client, restricted to the tenant, company and
 * department numbers of the key row.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PaymentItem;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PaymentItemReader extends AbstractRowReader {

    public PaymentItemReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, PaymentItem.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        // A key of any type other than PaymentItem throws ClassCastException on this cast.
        tv.addKeyValue("tenant_no", ((PaymentItem) key).getTenantNo());
        tv.addKeyValue("company_no", ((PaymentItem) key).getCompanyNo());
        tv.addKeyValue("department_no", ((PaymentItem) key).getDepartmentNo());

    }
}
