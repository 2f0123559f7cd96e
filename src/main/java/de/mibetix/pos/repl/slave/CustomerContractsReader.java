package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.CustomerContract;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TUpdateCntUseFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the customer contracts of the key's tenant whose update count lies above the key's, in update order.
 */
public class CustomerContractsReader extends AbstractRowReader {

   public CustomerContractsReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
      super(client, url, CustomerContract.class.getName(), row);
   }

   @Override
   public void setKey(final TFilterView tv, final TRow row) {
      // tv must be a TUpdateCntUseFilterView, as built in read. A plain TFilterView makes the cast
      // on the next line throw ClassCastException. The row must be a CustomerContract.
      tv.addKeyValue("tenant_no", ((CustomerContract) row).getTenantNo());
      ((TUpdateCntUseFilterView) tv).setUpdateCnt(((CustomerContract) row).getUpdateCnt());
   }

   /** Overridden so that setKey receives a TUpdateCntUseFilterView. */
   @Override
   protected void read(final HttpObjClient client, final String url, final String clsName, final TRow row) throws TransactException {
      final TUpdateCntUseFilterView tv = new TUpdateCntUseFilterView(clsName);
      // The filter must be complete before execute sends it.
      setKey(tv, row);
      client.execute(url, tv, this);
   }
}
