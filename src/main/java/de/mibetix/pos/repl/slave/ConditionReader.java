package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Condition;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Condition rows whose tenant_no and company_no equal the key's, on either side.
 */
public class ConditionReader extends AbstractRowReader {

   public ConditionReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Condition.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a Condition, or this cast throws ClassCastException. Only tenant_no and
      // company_no go into the filter.
      Condition key = (Condition) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
   }
}
