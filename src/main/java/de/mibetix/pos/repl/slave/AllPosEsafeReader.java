/*
 * Reads the PosEsafe rows that match both the tenant_no and the pos_cd of the key.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosEsafe;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllPosEsafeReader extends AbstractRowReader {

   public AllPosEsafeReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, PosEsafe.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      PosEsafe key = (PosEsafe) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      // The second filter column limits the result to one pos_cd within the tenant, unlike the
      // tenant-only readers.
      tv.addKeyValue("pos_cd", key.getPosCd());
      
   }



}
