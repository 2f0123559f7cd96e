package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.CustomerTreatment;
import de.mibetix.pos.db.replication.bean.VRCustomerTreatment;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Reads the customer treatment of one POS with the smallest update counter above the given one
 * (the first when it is null); null when there is none.
 */
public class RepReadNextCustomerTreatment extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;
   private String posCd;
   private Long updateCnt;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   public void setUpdateCnt(Long updateCnt) {
      this.updateCnt = updateCnt;
   }

   @Override
   public Object execute(ObjStore store) {
      // All three fields are read only here, at execute time, so they must be set before the
      // transaction runs.
      CustomerTreatment next = (CustomerTreatment) store.next(CustomerTreatment.class, "update_cnt", updateCnt, "tenant_no", tenantNo, "pos_cd", posCd);
      if (next == null) {
         return null;
      }
      // A hit is wrapped in a VRCustomerTreatment; a miss returns plain null, not an empty
      // wrapper.
      VRCustomerTreatment vr = new VRCustomerTreatment();
      vr.setCustomerTreatment(next);
      return vr;
   }
}
