/*
 * Reads the BusinessunitStock rows matching one tenant, company, department and businessunit,
 * filtering on all four key columns.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.BusinessunitStock;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class BusinessunitStockReader extends AbstractRowReader {

   public BusinessunitStockReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, BusinessunitStock.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      BusinessunitStock key = (BusinessunitStock) k;
      // Unlike AllBusinessunitStockReader, which stops after tenant_no, all four key values go
      // into the filter view.
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
      tv.addKeyValue("department_no", key.getDepartmentNo());
      tv.addKeyValue("businessunit_no", key.getBusinessunitNo());
      
   }



}
