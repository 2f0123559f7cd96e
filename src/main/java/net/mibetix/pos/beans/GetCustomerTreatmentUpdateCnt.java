package net.mibetix.pos.beans;

import de.mibetix.pos.beans.CustomerTreatment;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Reads the highest update counter of the customer treatments of one POS; null when there is none.
 */
public class GetCustomerTreatmentUpdateCnt extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;
   private String posCd;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   /**
    * Filters by tenant and POS; a field left unset goes into the filter as null.
    */
   @Override
   public Object execute(ObjStore store) {
      // The result is returned uncast, as store.max yields it.
      return store.max(CustomerTreatment.class, "update_cnt", "tenant_no", tenantNo, "pos_cd", posCd);
   }
}
