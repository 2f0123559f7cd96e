/*
 * Reads ExternalVoucherUse rows through a filter view that carries tenant_no and pos_cd key values
 * and an external_voucher_use_id, all taken from the key row. The overridden read builds the view
 * subtype that setKey needs, fills it, and sends it through the client.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ExternalVoucherUse;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TExternalVoucherUseFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the external voucher uses of the key's tenant and POS whose external_voucher_use_id lies above the key's.
 */
public class ExternalVoucherUseReader extends AbstractRowReader {

   public ExternalVoucherUseReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
      super(client, url, ExternalVoucherUse.class.getName(), row);
   }

   @Override
   public void setKey(final TFilterView tv, final TRow row) {
      // The row must be an ExternalVoucherUse, since the tenant, the POS and the id are all read
      // from it through casts.
      tv.addKeyValue("tenant_no", ((ExternalVoucherUse) row).getTenantNo());
      tv.addKeyValue("pos_cd", ((ExternalVoucherUse) row).getPosCd());
      ((TExternalVoucherUseFilterView) tv).setExternalVoucherUseId(((ExternalVoucherUse) row).getExternalVoucherUseId());
   }

   /** Builds a TExternalVoucherUseFilterView, which setKey needs. */
   @Override
   protected void read(final HttpObjClient client, final String url, final String clsName, final TRow row) throws TransactException {
      // setKey casts the view to TExternalVoucherUseFilterView, so a plain TFilterView would throw
      // ClassCastException there.
      final TExternalVoucherUseFilterView tv = new TExternalVoucherUseFilterView(clsName);
      // The view is filled before execute, so the request carries its key values and id when it is
      // sent.
      setKey(tv, row);
      // The reader passes itself as the third argument of execute.
      client.execute(url, tv, this);
   }
}
