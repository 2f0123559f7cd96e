/*
 * Reads the EcashTerminal rows that match both the tenant_no and the pos_cd of the key.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.EcashTerminal;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllEcashTerminalReader extends AbstractRowReader {

   public AllEcashTerminalReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, EcashTerminal.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      EcashTerminal key = (EcashTerminal) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      // Adding pos_cd narrows the read beyond the tenant, unlike the readers here that filter on
      // tenant_no alone.
      tv.addKeyValue("pos_cd", key.getPosCd());
      
   }



}
