package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PosPayment;

import net.obj.server.ObjStore;
import net.obj.transaction.TRead;
import net.obj.transaction.TRow;

/**
 * Reads the payment of the key's tenant, POS and drawer that follows the key's (session, payment)
 * in the order of (pos_session_id, pos_payment_id); the first when the key's session id is null.
 */
public class RepReadNextPosPayment extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      // The key must be a PosPayment; a key of any other class fails here with a
      // ClassCastException.
      PosPayment k = (PosPayment) key;
      PosPayment next = null;
      for (TRow r : store.select(PosPayment.class, "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd(), "drawer_no", k.getDrawerNo())) {
         PosPayment p = (PosPayment) r;
         // Rows lacking a session or payment id are never returned, and skipping them keeps
         // before() from unboxing a null session.
         if (p.getPosSessionId() == null || p.getPosPaymentId() == null) {
            continue;
         }
         // A row must lie strictly after the key and strictly before the best so far, so a row
         // equal to the key is skipped and ties keep the first found.
         if ((k.getPosSessionId() == null || before(k.getPosSessionId(), k.getPosPaymentId(), p.getPosSessionId(), p.getPosPaymentId()))
               && (next == null || before(p.getPosSessionId(), p.getPosPaymentId(), next.getPosSessionId(), next.getPosPaymentId()))) {
            next = p;
         }
      }
      return next;
   }

   /** Whether (session a, payment a) comes before (session b, payment b); a null payment id comes first. */
   private static boolean before(int sessionA, Integer paymentA, int sessionB, Integer paymentB) {
      // Sessions decide first: (2, 9) comes before (3, 1).
      if (sessionA != sessionB) {
         return sessionA < sessionB;
      }
      // Within one session the payment decides: (3, 7) comes before (3, 9), and equal pairs give
      // false.
      return paymentB != null && (paymentA == null || paymentA < paymentB);
   }
}
