package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.SalesInv;

import net.mibetix.pos.beans.VRSalesInv;
import net.obj.server.ObjStore;
import net.obj.transaction.TRead;

/**
 * Reads the sales invoice of the key's tenant and POS with the smallest id above the key's id
 * (the first when that id is null); null when there is none.
 */
public class RepReadNextVRSalesInv extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      SalesInv k = (SalesInv) key;
      // The result is cast, so store.next must yield a SalesInv or null.
      SalesInv next = (SalesInv) store.next(SalesInv.class, "sales_inv_id", k.getSalesInvId(), "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd());
      // With no following row the result is null, not an empty VRSalesInv.
      if (next == null) {
         return null;
      }
      VRSalesInv vr = new VRSalesInv();
      vr.setSalesInv(next);
      return vr;
   }
}
