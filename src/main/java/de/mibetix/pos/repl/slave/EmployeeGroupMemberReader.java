/*
 * Narrows a filter view for EmployeeGroupMember rows to the key row's tenant_no and company_no.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.EmployeeGroupMember;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the EmployeeGroupMember rows whose tenant_no and company_no equal the key's, on either side.
 */
public class EmployeeGroupMemberReader extends AbstractRowReader {

   public EmployeeGroupMemberReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, EmployeeGroupMember.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // A key of any other type throws ClassCastException before the filter changes.
      EmployeeGroupMember key = (EmployeeGroupMember) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
   }
}
