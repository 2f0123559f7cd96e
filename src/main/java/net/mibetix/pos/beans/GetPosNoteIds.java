/*
 * A server-side transaction that, for one tenant and POS code, gathers into a PosNoteIds the
 * largest value of an id or counter column for each listed row type, through the private max
 * helper. It then scans the POS's sessions and payments and, via putMax, keeps for each drawer the
 * largest session id and the largest encoded (session, payment) pair.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.DrawerDayClosure;
import de.mibetix.pos.beans.ExternalVoucherUse;
import de.mibetix.pos.beans.PosDayClosure;
import de.mibetix.pos.beans.PosPayment;
import de.mibetix.pos.beans.PosPaymentTransaction;
import de.mibetix.pos.beans.PosSalesTip;
import de.mibetix.pos.beans.PosSalesTipPosition;
import de.mibetix.pos.beans.PosSession;
import de.mibetix.pos.beans.PurchaseDln;
import de.mibetix.pos.beans.PurchaseInv;
import de.mibetix.pos.beans.PurchaseInvTransaction;
import de.mibetix.pos.beans.SalesDln;
import de.mibetix.pos.beans.SalesInv;
import de.mibetix.pos.beans.SalesInvTransaction;
import de.mibetix.pos.beans.SalesVoucher;
import de.mibetix.pos.beans.SalesVoucherUse;
import de.mibetix.pos.beans.StockDln;
import de.mibetix.pos.db.replication.bean.RepEcashTransaction;
import de.mibetix.pos.db.replication.bean.RepEcashTransactionNote;
import de.mibetix.pos.db.replication.bean.RepPosCashSnaphot;

import java.util.Map;

import net.obj.server.ObjStore;
import net.obj.transaction.TRow;
import net.obj.transaction.Transaction;

/**
 * Returns the PosNoteIds of the tenant and POS: the highest id or counter of each replicated
 * stream, and per drawer the highest session and (session, payment).
 */
public class GetPosNoteIds extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;
   private String posCd;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   @Override
   public Object execute(ObjStore store) {
      PosNoteIds ids = new PosNoteIds();
      // The casts follow each column's type: Integer for the int ids and Long for the long ids and
      // counters; a mismatch throws ClassCastException, while a null result stays null.
      ids.setSalesDlnId((Integer) max(store, SalesDln.class, "sales_dln_id"));
      ids.setSalesInvId((Integer) max(store, SalesInv.class, "sales_inv_id"));
      ids.setSalesInvTransactionId((Long) max(store, SalesInvTransaction.class, "sales_inv_transaction_id"));
      ids.setPurchaseDlnId((Integer) max(store, PurchaseDln.class, "purchase_dln_id"));
      ids.setPurchaseInvId((Integer) max(store, PurchaseInv.class, "purchase_inv_id"));
      ids.setPurchaseInvTransactionId((Long) max(store, PurchaseInvTransaction.class, "purchase_inv_transaction_id"));
      ids.setStockDlnId((Integer) max(store, StockDln.class, "stock_dln_id"));
      ids.setSalesVoucherId((Integer) max(store, SalesVoucher.class, "sales_voucher_id"));
      ids.setSalesVoucherUseUpdateCnt((Long) max(store, SalesVoucherUse.class, "update_cnt"));
      ids.setExternalVoucherUseId((Integer) max(store, ExternalVoucherUse.class, "external_voucher_use_id"));
      ids.setSalesTipId((Integer) max(store, PosSalesTip.class, "pos_sales_tip_id"));
      ids.setPosSalesTipPositionId((Integer) max(store, PosSalesTipPosition.class, "pos_sales_tip_position_id"));
      ids.setPosPaymentTransactionId((Long) max(store, PosPaymentTransaction.class, "payment_transaction_id"));
      ids.setEcashTransactionUpdateCnt((Long) max(store, RepEcashTransaction.class, "update_cnt"));
      ids.setEcashTransactionNoteRepInsertCnt((Long) max(store, RepEcashTransactionNote.class, "rep_insert_cnt"));
      ids.setPosCashSnapshotRepInsertCnt((Long) max(store, RepPosCashSnaphot.class, "rep_insert_cnt"));
      ids.setDrawerDayClosureUpdateCnt((Long) max(store, DrawerDayClosure.class, "update_cnt"));
      ids.setPosDayClosureUpdateCnt((Long) max(store, PosDayClosure.class, "update_cnt"));
      // Each session row feeds its drawer's entry, so after the loop the map holds, per drawer
      // number, the highest session id seen.
      for (TRow r : store.select(PosSession.class, "tenant_no", tenantNo, "pos_cd", posCd)) {
         PosSession s = (PosSession) r;
         // Sessions without an id are skipped, since longValue would throw NullPointerException on
         // them.
         if (s.getPosSessionId() != null) {
            putMax(ids.getPosDrawerSessionIds(), s.getDrawerNo(), s.getPosSessionId().longValue());
         }
      }
      for (TRow r : store.select(PosPayment.class, "tenant_no", tenantNo, "pos_cd", posCd)) {
         PosPayment p = (PosPayment) r;
         if (p.getPosSessionId() != null && p.getPosPaymentId() != null) {
            // Packs session and payment into one long as session times 1e9 plus payment; session 5
            // with payment 42 gives 5000000042, which is below session 6 with payment 1
            // (6000000001), so the maximum picks the latest session first and then its latest
            // payment, as long as payment ids stay under 1e9. The long literal makes the
            // multiplication run in long arithmetic.
            putMax(ids.getPosSessionPaymentIds(), p.getDrawerNo(), p.getPosSessionId() * 1000000000L + p.getPosPaymentId());
         }
      }
      return ids;
   }

   /**
    * Every stream maximum is limited to the transaction's tenant_no and pos_cd, so the results
    * cover only this POS.
    */
   private Comparable<?> max(ObjStore store, Class<?> cls, String column) {
      return store.max(cls, column, "tenant_no", tenantNo, "pos_cd", posCd);
   }

   private static void putMax(Map<Integer, Long> map, Integer drawerNo, long value) {
      // merge stores the value when the drawer has no entry yet and otherwise keeps the larger of
      // the old and the new value, so rows can be visited in any order.
      map.merge(drawerNo, value, Math::max);
   }
}
