package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.FastInput;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the FastInput rows whose tenant_no and pos_cd equal the key's, on either side.
 */
public class FastInputReader extends AbstractRowReader {

   public FastInputReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, FastInput.class.getName(), key);
   }

   /**
    * Both fields go into the filter, so only the rows of one tenant and one POS are read.
    */
   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a FastInput; any other TRow throws ClassCastException here.
      FastInput key = (FastInput) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("pos_cd", key.getPosCd());
   }
}
