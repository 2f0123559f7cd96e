/*
 * Reads every DepartmentProperty row of one tenant by putting only the key's tenant_no into the
 * filter view.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.DepartmentProperty;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllDepartmentPropertyReader extends AbstractRowReader {

   public AllDepartmentPropertyReader(HttpObjClient client, String url, TRow key) throws TransactException  {
      super(client, url, DepartmentProperty.class.getName(), key);
   }

   
   
   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key given to the constructor must be a DepartmentProperty, otherwise this cast fails
      // while the reader is being built.
      DepartmentProperty key = (DepartmentProperty) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }

   

}
