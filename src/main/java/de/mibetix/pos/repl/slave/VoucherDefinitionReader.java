/*
 * Lets AbstractRowReader fetch VoucherDefinition rows from the client it is given, with setKey
 * adding both key columns to the filter view.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.VoucherDefinition;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the VoucherDefinition rows whose tenant_no and company_no equal the key's, on either side.
 */
public class VoucherDefinitionReader extends AbstractRowReader {

   public VoucherDefinitionReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, VoucherDefinition.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a VoucherDefinition, or this cast throws ClassCastException; rows must
      // match both columns.
      VoucherDefinition key = (VoucherDefinition) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("company_no", key.getCompanyNo());
   }
}
