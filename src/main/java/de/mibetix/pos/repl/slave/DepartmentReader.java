/*
 * Narrows a filter view for Department rows to three equal conditions taken from the key row:
 * tenant_no, company_no and department_no.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Department;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Department rows of the key's tenant, company and department.
 */
public class DepartmentReader extends AbstractRowReader {

   public DepartmentReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Department.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // A key of any other type throws ClassCastException here.
      Department key = (Department) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
      // With department_no added, the filter covers a single department, not the whole company.
      tv.addKeyValue("department_no", key.getDepartmentNo());
   }
}
