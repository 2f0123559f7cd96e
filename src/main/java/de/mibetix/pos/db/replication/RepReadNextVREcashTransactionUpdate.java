package de.mibetix.pos.db.replication;

import de.mibetix.pos.db.replication.bean.RepEcashTransaction;

import java.util.Comparator;
import java.util.LinkedList;

import net.obj.server.ObjStore;
import net.obj.transaction.TRow;
import net.obj.transaction.Transaction;

/**
 * Returns, as a LinkedList in update_cnt order, every ecash transaction of the tenant and POS
 * whose update_cnt lies above the given counter (all of them when it is null).
 */
public class RepReadNextVREcashTransactionUpdate extends Transaction {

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
      LinkedList<RepEcashTransaction> list = new LinkedList<RepEcashTransaction>();
      for (TRow r : store.select(RepEcashTransaction.class, "tenant_no", tenantNo, "pos_cd", posCd)) {
         RepEcashTransaction t = (RepEcashTransaction) r;
         // Rows with a null update_cnt are skipped, so the sort never meets a null key, and the
         // strict > leaves out a row equal to the counter. Example: counter 5 and counts 4, 9, 6
         // give 6, 9.
         if (t.getUpdateCnt() != null && (updateCnt == null || t.getUpdateCnt() > updateCnt)) {
            list.add(t);
         }
      }
      // List.sort is stable, so rows with equal update_cnt keep their select order.
      list.sort(Comparator.comparing(RepEcashTransaction::getUpdateCnt));
      return list;
   }
}
