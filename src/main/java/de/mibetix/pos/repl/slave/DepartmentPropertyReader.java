/*
 * Reads DepartmentProperty rows filtered on the tenant, company and department numbers of the key
 * row; DepartmentPropertyCopiier uses it for the planet side.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.DepartmentProperty;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class DepartmentPropertyReader extends AbstractRowReader {

    public DepartmentPropertyReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, DepartmentProperty.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        // The key is cast on each line, so a key of another row type throws ClassCastException.
        tv.addKeyValue("tenant_no", ((DepartmentProperty) key).getTenantNo());
        tv.addKeyValue("company_no", ((DepartmentProperty) key).getCompanyNo());
        tv.addKeyValue("department_no", ((DepartmentProperty) key).getDepartmentNo());

    }
}
