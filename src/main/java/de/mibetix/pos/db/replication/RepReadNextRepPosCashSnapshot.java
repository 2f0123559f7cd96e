package de.mibetix.pos.db.replication;

import de.mibetix.pos.db.replication.bean.RepPosCashSnaphot;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Reads the cash snapshot of the tenant and POS with the smallest rep_insert_cnt above the
 * given counter (the first when it is null); null when there is none.
 */
public class RepReadNextRepPosCashSnapshot extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;
   private String posCd;
   private Long repInsertCnt;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   public void setRepInsertCnt(Long repInsertCnt) {
      this.repInsertCnt = repInsertCnt;
   }

   @Override
   public Object execute(ObjStore store) {
      // Fields never set are passed on as null. Passing the rep_insert_cnt of the snapshot last
      // received yields the following one, so repeated calls walk the snapshots one per call.
      return store.next(RepPosCashSnaphot.class, "rep_insert_cnt", repInsertCnt, "tenant_no", tenantNo, "pos_cd", posCd);
   }
}
