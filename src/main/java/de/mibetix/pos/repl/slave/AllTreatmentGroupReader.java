/*
 * Reads the TreatmentGroup rows that match both the tenant_no and the pos_cd of the key.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.TreatmentGroup;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class AllTreatmentGroupReader extends AbstractRowReader {

   public AllTreatmentGroupReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, TreatmentGroup.class.getName(), key);
   }



   @Override
   public void setKey(TFilterView tv, TRow k) {
      TreatmentGroup key = (TreatmentGroup) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      // Both values come from the key passed to the constructor, so it must be a TreatmentGroup
      // with the intended pos_cd set.
      tv.addKeyValue("pos_cd", key.getPosCd());
      
   }



}
