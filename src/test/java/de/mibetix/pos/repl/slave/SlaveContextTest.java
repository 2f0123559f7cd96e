/*
 * Drives upward replication of POS movement data from satellite to planet, pass by pass, with
 * every row in tenant 2 and POS P1. Streams are gated: a dependent stream moves only in the pass
 * after the one it waits for becomes level, delivery notes move twenty a pass, and payments wait
 * on the sessions of every drawer. Only rows above the planet's highest id, counter or packed
 * session-and-payment mark are sent, so planet rows already there keep their own values. Day
 * closures wait for all gated streams, and cards queue entries are marked processed once stored.
 */
package de.mibetix.pos.repl.slave;

import static org.junit.Assert.assertEquals;

import de.mibetix.pos.beans.CardsQueue;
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
import de.mibetix.pos.beans.SalesCreditBalance;
import de.mibetix.pos.beans.SalesDln;
import de.mibetix.pos.beans.SalesInv;
import de.mibetix.pos.beans.SalesInvTransaction;
import de.mibetix.pos.beans.SalesVoucher;
import de.mibetix.pos.beans.SalesVoucherUse;
import de.mibetix.pos.beans.StockDln;
import de.mibetix.pos.db.replication.bean.RepEcashTransaction;
import de.mibetix.pos.db.replication.bean.RepEcashTransactionNote;
import de.mibetix.pos.db.replication.bean.RepPosCashSnaphot;

import java.util.Arrays;

import net.obj.server.ObjStore;
import net.obj.transaction.TRow;

import org.junit.Test;

public class SlaveContextTest extends ReplicationTestBase {

   @Test
   public void salesInvoicesWaitForDeliveryNotesAndTransactionsForInvoices() throws Exception {
      assertChainMovesOneStreamAPass(SalesDln.class, "sales_dln_id", SalesInv.class, "sales_inv_id",
         SalesInvTransaction.class, "sales_inv_transaction_id");
   }

   @Test
   public void purchaseInvoicesWaitForDeliveryNotesAndTransactionsForInvoices() throws Exception {
      assertChainMovesOneStreamAPass(PurchaseDln.class, "purchase_dln_id", PurchaseInv.class, "purchase_inv_id",
         PurchaseInvTransaction.class, "purchase_inv_transaction_id");
   }

   @Test
   public void twentyDeliveryNotesMoveAPassAndInvoicesWaitForTheRest() throws Exception {
      // With 21 notes and a limit of twenty a pass, pass 1 sends 20. Pass 2 sends the last one
      // while the invoice still waits, because the notes were not yet level, and pass 3 sends the
      // invoice.
      for (int i = 1; i <= 21; i++) {
         add(satellite, SalesDln.class, "sales_dln_id=" + i);
      }
      add(satellite, SalesInv.class, "sales_inv_id=1");
      pass();
      assertEquals(20, planet.rows(SalesDln.class).size());
      pass();
      assertEquals(21, planet.rows(SalesDln.class).size());
      assertEquals(0, planet.rows(SalesInv.class).size());
      pass();
      assertEquals(1, planet.rows(SalesInv.class).size());
   }

   @Test
   public void stockDeliveryNotesVouchersAndUsesAboveThePlanetsMarksMoveInOnePass() throws Exception {
      // The planet's marks are voucher id 1, voucher use counter 5 and external use id 1; the
      // satellite's voucher use counters are 5 and 6.
      add(planet, SalesVoucher.class, "sales_voucher_id=1 origin=planet");
      add(planet, SalesVoucherUse.class, "sales_voucher_use_id=1 update_cnt=5 origin=planet");
      add(planet, ExternalVoucherUse.class, "external_voucher_use_id=1 origin=planet");
      for (int i = 1; i <= 2; i++) {
         add(satellite, StockDln.class, "stock_dln_id=" + i);
         add(satellite, SalesVoucher.class, "sales_voucher_id=" + i);
         add(satellite, SalesVoucherUse.class, "sales_voucher_use_id=" + i + " update_cnt=" + (4 + i));
         add(satellite, ExternalVoucherUse.class, "external_voucher_use_id=" + i);
      }
      // One pass sends both stock notes, since the planet had none, but only id 2 or counter 6 of
      // the other streams. Row 1 still says origin planet, so it was not overwritten.
      pass();
      assertEquals(Arrays.asList("2|P1|1", "2|P1|2"), keys(planet, StockDln.class));
      for (Class<?> cls : Arrays.asList(SalesVoucher.class, SalesVoucherUse.class, ExternalVoucherUse.class)) {
         assertEquals(Arrays.asList("2|P1|1", "2|P1|2"), keys(planet, cls));
         assertEquals("planet", planet.rows(cls).get(0).get("origin"));
      }
   }

   @Test
   public void tipPositionsWaitForTheTips() throws Exception {
      add(satellite, PosSalesTip.class, "pos_sales_tip_id=1");
      add(satellite, PosSalesTip.class, "pos_sales_tip_id=2");
      add(satellite, PosSalesTipPosition.class, "pos_sales_tip_position_id=1");
      // Tips 1 and 2 move first; the position follows in pass 2.
      pass();
      assertEquals(Arrays.asList("2|P1|1", "2|P1|2"), keys(planet, PosSalesTip.class));
      assertEquals(0, planet.rows(PosSalesTipPosition.class).size());
      pass();
      assertEquals(Arrays.asList("2|P1|1"), keys(planet, PosSalesTipPosition.class));
   }

   @Test
   public void paymentsWaitForTheSessionsOfEveryDrawer() throws Exception {
      add(satellite, PosSession.class, "drawer_no=1 pos_session_id=1");
      add(satellite, PosSession.class, "drawer_no=1 pos_session_id=2");
      add(satellite, PosSession.class, "drawer_no=2 pos_session_id=1");
      add(satellite, PosPayment.class, "drawer_no=1 pos_session_id=2 pos_payment_id=1");
      add(satellite, PosPayment.class, "drawer_no=2 pos_session_id=1 pos_payment_id=1");
      add(satellite, PosPaymentTransaction.class, "payment_transaction_id=1");
      add(satellite, DrawerDayClosure.class, "drawer_day_closure_id=1 update_cnt=1");
      // Drawer 1 has sessions 1 and 2, and drawer 2 has session 1. Pass 1 sends all three
      // sessions, while payments, payment transactions and drawer day closures wait.
      pass();
      assertEquals(Arrays.asList("2|P1|1|1", "2|P1|1|2", "2|P1|2|1"), keys(planet, PosSession.class));
      assertEquals(0, planet.rows(PosPayment.class).size());
      assertEquals(0, planet.rows(PosPaymentTransaction.class).size());
      assertEquals(0, planet.rows(DrawerDayClosure.class).size());
      pass();
      // Pass 2 sends the payments of both drawers.
      assertEquals(Arrays.asList("2|P1|1|2|1", "2|P1|2|1|1"), keys(planet, PosPayment.class));
   }

   @Test
   public void packedCursorSendsExactlyTheMissingPaymentsThenTransactionsAndSnapshots() throws Exception {
      // Both stores hold sessions 1000001 and 1000002 of drawer 1 and payments 1 and 2 of session
      // 1000001, so the planet's packed mark is 1000001 * 1000000000 + 2 = 1000001000000002.
      for (ObjStore store : Arrays.asList(satellite, planet)) {
         String origin = store == planet ? " origin=planet" : "";
         add(store, PosSession.class, "drawer_no=1 pos_session_id=1000001");
         add(store, PosSession.class, "drawer_no=1 pos_session_id=1000002");
         add(store, PosPayment.class, "drawer_no=1 pos_session_id=1000001 pos_payment_id=1" + origin);
         add(store, PosPayment.class, "drawer_no=1 pos_session_id=1000001 pos_payment_id=2" + origin);
      }
      // Each added payment packs above that mark: 1000001000000003, 1000002000000001 and
      // 1000002000000002. These are beyond the int range, so the packing needs long arithmetic.
      add(satellite, PosPayment.class, "drawer_no=1 pos_session_id=1000001 pos_payment_id=3");
      add(satellite, PosPayment.class, "drawer_no=1 pos_session_id=1000002 pos_payment_id=1");
      add(satellite, PosPayment.class, "drawer_no=1 pos_session_id=1000002 pos_payment_id=2");
      add(satellite, PosPaymentTransaction.class, "payment_transaction_id=1");
      add(satellite, RepPosCashSnaphot.class, "pos_cash_snapshot_id=1 rep_insert_cnt=1");
      pass();
      // Sessions are level from the start, so one pass sends exactly the three missing payments,
      // and the planet's payment 2 keeps origin planet.
      assertEquals(Arrays.asList("2|P1|1|1000001|1", "2|P1|1|1000001|2", "2|P1|1|1000001|3", "2|P1|1|1000002|1",
         "2|P1|1|1000002|2"), keys(planet, PosPayment.class));
      assertEquals("planet", planet.rows(PosPayment.class).get(1).get("origin"));
      // Payment transactions and cash snapshots wait for the payments and move in pass 2.
      assertEquals(0, planet.rows(PosPaymentTransaction.class).size());
      assertEquals(0, planet.rows(RepPosCashSnaphot.class).size());
      pass();
      assertEquals(1, planet.rows(PosPaymentTransaction.class).size());
      assertEquals(1, planet.rows(RepPosCashSnaphot.class).size());
   }

   @Test
   public void ecashNotesWaitForTheTransactions() throws Exception {
      add(satellite, RepEcashTransaction.class, "ecash_transaction_id=1 update_cnt=1");
      add(satellite, RepEcashTransaction.class, "ecash_transaction_id=2 update_cnt=2");
      add(satellite, RepEcashTransactionNote.class, "ecash_transaction_note_id=1 rep_insert_cnt=1");
      add(satellite, DrawerDayClosure.class, "drawer_day_closure_id=1 update_cnt=1");
      // Both ecash transactions go first; the note and the drawer day closure wait for pass 2,
      // where only the note is checked.
      pass();
      assertEquals(Arrays.asList("2|P1|1", "2|P1|2"), keys(planet, RepEcashTransaction.class));
      assertEquals(0, planet.rows(RepEcashTransactionNote.class).size());
      assertEquals(0, planet.rows(DrawerDayClosure.class).size());
      pass();
      assertEquals(Arrays.asList("2|P1|1"), keys(planet, RepEcashTransactionNote.class));
   }

   @Test
   public void closuresWaitUntilEveryGatedStreamIsLevel() throws Exception {
      // Lists ten gated streams; each round adds one row of a stream together with one more drawer
      // day closure and one more POS day closure.
      Object[][] streams = { { SalesDln.class, "sales_dln_id=1" }, { SalesInv.class, "sales_inv_id=1" },
         { SalesInvTransaction.class, "sales_inv_transaction_id=1" },
         { PurchaseDln.class, "purchase_dln_id=1" }, { PurchaseInv.class, "purchase_inv_id=1" },
         { PurchaseInvTransaction.class, "purchase_inv_transaction_id=1" }, { StockDln.class, "stock_dln_id=1" },
         { PosPayment.class, "drawer_no=1 pos_session_id=1 pos_payment_id=1" },
         { RepPosCashSnaphot.class, "pos_cash_snapshot_id=1 rep_insert_cnt=1" },
         { RepEcashTransactionNote.class, "ecash_transaction_note_id=1 rep_insert_cnt=1" } };
      // Earlier rounds leave the streams before the current one level; for example, SalesInv in
      // round 2 moves in its first pass because SalesDln became level in round 1.
      for (int i = 1; i <= streams.length; i++) {
         Class<?> stream = (Class<?>) streams[i - 1][0];
         add(satellite, stream, (String) streams[i - 1][1]);
         add(satellite, DrawerDayClosure.class, "drawer_day_closure_id=" + i + " update_cnt=" + i);
         add(satellite, PosDayClosure.class, "pos_day_closure_id=" + i + " update_cnt=" + i);
         // The first pass of round i sends the stream's row but holds back closure i; for example,
         // round 1 leaves SalesDln 1 on the planet with no closures. The second pass brings both
         // closure counts to i, and the message argument names the stream on failure.
         pass();
         assertEquals(stream.getSimpleName(), 1, planet.rows(stream).size());
         assertEquals(stream.getSimpleName(), i - 1, planet.rows(DrawerDayClosure.class).size());
         assertEquals(stream.getSimpleName(), i - 1, planet.rows(PosDayClosure.class).size());
         pass();
         assertEquals(stream.getSimpleName(), i, planet.rows(DrawerDayClosure.class).size());
         assertEquals(stream.getSimpleName(), i, planet.rows(PosDayClosure.class).size());
      }
   }

   @Test
   public void openCardsQueueEntriesAreStoredOnThePlanetAndMarkedProcessed() throws Exception {
      load(satellite, "CardsQueue tenant_no=2 cards_queue_id=1 processed=false",
         "CardsQueue tenant_no=2 cards_queue_id=2", "CardsQueue tenant_no=2 cards_queue_id=3 processed=true");
      // Entries with processed false or unset are stored on the planet, but entry 3, already
      // processed, is not. Afterwards all three satellite entries read TRUE.
      pass();
      assertEquals(Arrays.asList("2|1", "2|2"), keys(planet, CardsQueue.class));
      for (TRow row : satellite.rows(CardsQueue.class)) {
         assertEquals(row.getKey(), Boolean.TRUE, ((CardsQueue) row).getProcessed());
      }
   }

   @Test
   public void creditBalancesAboveThePlanetsHighestIdAreSent() throws Exception {
      add(planet, SalesCreditBalance.class, "sales_credit_balance_id=1 origin=planet");
      for (int i = 1; i <= 3; i++) {
         add(satellite, SalesCreditBalance.class, "sales_credit_balance_id=" + i);
      }
      // The planet's highest id is 1, so ids 2 and 3 are sent and row 1 keeps origin planet.
      pass();
      assertEquals(Arrays.asList("2|P1|1", "2|P1|2", "2|P1|3"), keys(planet, SalesCreditBalance.class));
      assertEquals("planet", planet.rows(SalesCreditBalance.class).get(0).get("origin"));
   }

   /** Delivery note, invoice and transaction 1 reach the planet one pass after another. */
   private void assertChainMovesOneStreamAPass(Class<?> dln, String dlnId, Class<?> inv, String invId,
      Class<?> transaction, String transactionId) throws Exception {
      add(satellite, dln, dlnId + "=1");
      add(satellite, inv, invId + "=1");
      add(satellite, transaction, transactionId + "=1");
      // Pass 1 sends only the delivery note, pass 2 the invoice and pass 3 the transaction, each
      // moving the pass after the stream before it is level.
      pass();
      assertEquals(Arrays.asList("2|P1|1"), keys(planet, dln));
      assertEquals(0, planet.rows(inv).size());
      pass();
      assertEquals(Arrays.asList("2|P1|1"), keys(planet, inv));
      assertEquals(0, planet.rows(transaction).size());
      pass();
      assertEquals(Arrays.asList("2|P1|1"), keys(planet, transaction));
   }

   /** Loads one row of tenant 2, POS P1. */
   private static void add(ObjStore store, Class<?> cls, String columns) throws Exception {
      // Prefixes tenant 2 and POS P1, the engine's key filter values, so the rows fall in its
      // filter and their keys start with 2|P1.
      load(store, cls.getSimpleName() + " tenant_no=2 pos_cd=P1 " + columns);
   }
}
