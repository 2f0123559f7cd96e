/*
 * Reader that hands the Company class name and a key row to AbstractRowReader. Its setKey adds
 * only the key's tenant and company numbers to the filter view as column key values.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Company;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Company rows of the key's tenant and company.
 */
public class CompanyReader extends AbstractRowReader {

   public CompanyReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Company.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      Company key = (Company) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
   }
}
