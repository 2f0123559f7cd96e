package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.StockDln;

import net.mibetix.pos.beans.VRStockDln;
import net.obj.server.ObjStore;
import net.obj.transaction.TRead;

/**
 * Reads the stock delivery note of the key's tenant and POS with the smallest id above the key's id
 * (the first when that id is null); null when there is none.
 */
public class RepReadNextVRStockDln extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      StockDln k = (StockDln) key;
      // The result is cast, so store.next must yield a StockDln or null.
      StockDln next = (StockDln) store.next(StockDln.class, "stock_dln_id", k.getStockDlnId(), "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd());
      // With no following row the result is null, not an empty VRStockDln.
      if (next == null) {
         return null;
      }
      VRStockDln vr = new VRStockDln();
      vr.setStockDln(next);
      return vr;
   }
}
