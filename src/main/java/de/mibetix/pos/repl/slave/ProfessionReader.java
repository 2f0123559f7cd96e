/*
 * Supplies the tenant filter for reading Profession rows from a planet or satellite client.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Profession;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Profession rows of the key's tenant.
 */
public class ProfessionReader extends AbstractRowReader {

   public ProfessionReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Profession.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // A key of another type makes the cast throw. tenant_no is the single filter column, as in
      // ProfessionCopiier's key.
      Profession key = (Profession) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
   }
}
