package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.CustomerContractCondition;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TUpdateCntUseFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the customer contract conditions of the key's tenant whose update count lies above the key's, in update order.
 */
public class CustomerContractConditionsReader extends AbstractRowReader {

   public CustomerContractConditionsReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
      super(client, url, CustomerContractCondition.class.getName(), row);
   }

   @Override
   public void setKey(final TFilterView tv, final TRow row) {
      // tv must be a TUpdateCntUseFilterView, as built in read. A plain TFilterView makes the cast
      // on the next line throw ClassCastException. The row must be a CustomerContractCondition.
      tv.addKeyValue("tenant_no", ((CustomerContractCondition) row).getTenantNo());
      ((TUpdateCntUseFilterView) tv).setUpdateCnt(((CustomerContractCondition) row).getUpdateCnt());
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
