/*
 * Reader that hands the Businessunit class name and a key row to AbstractRowReader. Its setKey
 * adds the key's tenant, company, department and business unit numbers to the filter view as four
 * column key values.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Businessunit rows of the key's tenant, company, department and business unit.
 */
public class BusinessunitReader extends AbstractRowReader {

   public BusinessunitReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Businessunit.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      Businessunit key = (Businessunit) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
      tv.addKeyValue("department_no", key.getDepartmentNo());
      tv.addKeyValue("businessunit_no", key.getBusinessunitNo());
   }
}
