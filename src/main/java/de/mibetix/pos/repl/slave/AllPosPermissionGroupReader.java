/*
 * Reads every PosPermissionGroup row of one tenant, putting only the key's tenant_no into the
 * filter view.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosPermissionGroup;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllPosPermissionGroupReader extends AbstractRowReader {

   public AllPosPermissionGroupReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, PosPermissionGroup.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The cast requires a PosPermissionGroup key. Other values it carries do not narrow the
      // read.
      PosPermissionGroup key = (PosPermissionGroup) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
