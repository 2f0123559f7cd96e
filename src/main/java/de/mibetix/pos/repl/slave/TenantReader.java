/*
 * Lets AbstractRowReader fetch Tenant rows from the client it is given, filtering the view by the
 * key's tenant_no.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Tenant;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Tenant rows of the key's tenant.
 */
public class TenantReader extends AbstractRowReader {

   public TenantReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Tenant.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a Tenant, or this cast throws ClassCastException; tenant_no is the only
      // column added.
      Tenant key = (Tenant) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
