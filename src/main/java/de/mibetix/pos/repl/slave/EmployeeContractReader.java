/*
 * Narrows a filter view for EmployeeContract rows to the key row's tenant_no and company_no.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.EmployeeContract;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the EmployeeContract rows whose tenant_no and company_no equal the key's, on either side.
 */
public class EmployeeContractReader extends AbstractRowReader {

   public EmployeeContractReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, EmployeeContract.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // A key of another type throws ClassCastException before any condition is added.
      EmployeeContract key = (EmployeeContract) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
   }
}
