/*
 * Reads sales vouchers through a TSalesVoucherFilterView rather than a plain view: read builds
 * that view, lets setKey fill it with the tenant and POS as key values plus the starting voucher
 * id, and runs it on the client together with this reader.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesVoucher;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TSalesVoucherFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the sales vouchers of the key's tenant and POS whose sales_voucher_id lies above the key's.
 */
public class SalesVoucherReader extends AbstractRowReader {

   /**
    * The row passed here serves as the key and must be a SalesVoucher, since setKey casts it.
    */
   public SalesVoucherReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
      super(client, url, SalesVoucher.class.getName(), row);
   }

   @Override
   public void setKey(final TFilterView tv, final TRow row) {
      // tenant_no and pos_cd go in as equality keys, while the voucher id is handed to the view
      // through its own setter instead of as a key value, which a plain TFilterView would fail to
      // cast for.
      tv.addKeyValue("tenant_no", ((SalesVoucher) row).getTenantNo());
      tv.addKeyValue("pos_cd", ((SalesVoucher) row).getPosCd());
      ((TSalesVoucherFilterView) tv).setSalesVoucherId(((SalesVoucher) row).getSalesVoucherId());
   }

   /** Builds a TSalesVoucherFilterView, which setKey needs. */
   @Override
   protected void read(final HttpObjClient client, final String url, final String clsName, final TRow row) throws TransactException {
      final TSalesVoucherFilterView tv = new TSalesVoucherFilterView(clsName);
      // setKey must run before execute, or the view would go out without the tenant, POS and id
      // limits.
      setKey(tv, row);
      client.execute(url, tv, this);
   }
}
