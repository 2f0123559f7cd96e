package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.SalesDln;

import net.mibetix.pos.beans.VRSalesDln;
import net.obj.server.ObjStore;
import net.obj.transaction.TRead;

/**
 * Reads the delivery note of the key's tenant and POS with the smallest id above the key's id
 * (the first when that id is null); null when there is none.
 */
public class RepReadNextVRSalesDln extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      SalesDln k = (SalesDln) key;
      // The result is cast, so store.next must yield a SalesDln or null.
      SalesDln next = (SalesDln) store.next(SalesDln.class, "sales_dln_id", k.getSalesDlnId(), "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd());
      // With no following row the result is null, not an empty VRSalesDln.
      if (next == null) {
         return null;
      }
      VRSalesDln vr = new VRSalesDln();
      vr.setSalesDln(next);
      return vr;
   }
}
