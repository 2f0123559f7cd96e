package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Employee;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Employee rows whose tenant_no and company_no equal the key's, on either side.
 */
public class EmployeeReader extends AbstractRowReader {

   public EmployeeReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Employee.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be an Employee, or this cast throws ClassCastException. Only tenant_no and
      // company_no filter.
      Employee key = (Employee) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
   }
}
