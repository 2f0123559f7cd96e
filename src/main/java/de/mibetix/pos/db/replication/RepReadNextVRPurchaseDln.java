package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PurchaseDln;

import net.mibetix.pos.beans.VRPurchaseDln;
import net.obj.server.ObjStore;
import net.obj.transaction.TRead;

/**
 * Reads the purchase delivery note of the key's tenant and POS with the smallest id above the key's id
 * (the first when that id is null); null when there is none.
 */
public class RepReadNextVRPurchaseDln extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      PurchaseDln k = (PurchaseDln) key;
      // The result is cast, so store.next must yield a PurchaseDln or null here.
      PurchaseDln next = (PurchaseDln) store.next(PurchaseDln.class, "purchase_dln_id", k.getPurchaseDlnId(), "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd());
      // With no following row the result is null, not an empty VRPurchaseDln.
      if (next == null) {
         return null;
      }
      VRPurchaseDln vr = new VRPurchaseDln();
      vr.setPurchaseDln(next);
      return vr;
   }
}
