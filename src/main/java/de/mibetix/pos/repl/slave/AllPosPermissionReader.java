/*
 * Reads every PosPermission row of one tenant, filtering on tenant_no alone.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosPermission;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllPosPermissionReader extends AbstractRowReader {

   public AllPosPermissionReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, PosPermission.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a PosPermission, otherwise this cast fails while the superclass
      // constructor runs.
      PosPermission key = (PosPermission) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
