package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PurchaseInv;

import net.mibetix.pos.beans.VRPurchaseInv;
import net.obj.server.ObjStore;
import net.obj.transaction.TRead;

/**
 * Reads the purchase invoice of the key's tenant and POS with the smallest id above the key's id
 * (the first when that id is null); null when there is none.
 */
public class RepReadNextVRPurchaseInv extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      PurchaseInv k = (PurchaseInv) key;
      // The result is cast, so store.next must yield a PurchaseInv or null here.
      PurchaseInv next = (PurchaseInv) store.next(PurchaseInv.class, "purchase_inv_id", k.getPurchaseInvId(), "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd());
      // With no following row the result is null, not an empty VRPurchaseInv.
      if (next == null) {
         return null;
      }
      VRPurchaseInv vr = new VRPurchaseInv();
      vr.setPurchaseInv(next);
      return vr;
   }
}
