/*
 * Reads the TreatmentGroupField rows that match both the tenant_no and the pos_cd taken from the
 * key.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.TreatmentGroupField;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllTreatmentGroupFieldReader extends AbstractRowReader {

   public AllTreatmentGroupFieldReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, TreatmentGroupField.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      TreatmentGroupField key = (TreatmentGroupField) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      // With pos_cd added, the read covers one pos_cd within the tenant rather than the whole
      // tenant, unlike the tenant-only readers.
      tv.addKeyValue("pos_cd", key.getPosCd());
      
   }



}
