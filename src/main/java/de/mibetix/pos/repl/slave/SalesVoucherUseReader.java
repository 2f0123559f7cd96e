/*
 * Reads sales voucher uses through a TUpdateCntUseFilterView: read builds that view, setKey fills
 * it with tenant and POS as key values and the key row's update counter through the view's own
 * setter, and the client then executes it with this reader.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesVoucherUse;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TUpdateCntUseFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the sales voucher uses of the key's tenant and POS whose update_cnt lies above the key's.
 */
public class SalesVoucherUseReader extends AbstractRowReader {

   /**
    * The row passed here is the key and must be a SalesVoucherUse, since setKey casts it.
    */
   public SalesVoucherUseReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
      super(client, url, SalesVoucherUse.class.getName(), row);
   }

   @Override
   public void setKey(final TFilterView tv, final TRow row) {
      // tenant_no and pos_cd are equality keys; the update counter below is set on the view
      // directly, so handing setKey a plain TFilterView makes the cast fail with
      // ClassCastException.
      tv.addKeyValue("tenant_no", ((SalesVoucherUse) row).getTenantNo());
      tv.addKeyValue("pos_cd", ((SalesVoucherUse) row).getPosCd());
      ((TUpdateCntUseFilterView) tv).setUpdateCnt(((SalesVoucherUse) row).getUpdateCnt());
   }

   /** Builds a TUpdateCntUseFilterView, which setKey needs. */
   @Override
   protected void read(final HttpObjClient client, final String url, final String clsName, final TRow row) throws TransactException {
      final TUpdateCntUseFilterView tv = new TUpdateCntUseFilterView(clsName);
      // Filling the view before execute is needed, otherwise the request would carry none of the
      // tenant, POS or counter limits.
      setKey(tv, row);
      client.execute(url, tv, this);
   }
}
