/*
 * Reads every ExternalVoucherOrigin row of one tenant by filtering only on the key's tenant_no.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ExternalVoucherOrigin;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllExternalVoucherOriginsReader extends AbstractRowReader {

   public AllExternalVoucherOriginsReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, ExternalVoucherOrigin.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be an ExternalVoucherOrigin, or the cast throws ClassCastException while the
      // superclass constructor is still running.
      ExternalVoucherOrigin key = (ExternalVoucherOrigin) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      
   }



}
