package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesCreditBalance;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TSalesCreditBalanceFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the sales credit balances of the key's tenant and POS whose id lies above the key's id.
 */
public class SalesCreditBalanceReader extends AbstractRowReader {

   public SalesCreditBalanceReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
      super(client, url, SalesCreditBalance.class.getName(), row);
   }

   /**
    * Needs a TSalesCreditBalanceFilterView, since the id bound is set through a cast that fails on
    * a plain TFilterView. The row must be a SalesCreditBalance.
    */
   @Override
   public void setKey(final TFilterView tv, final TRow row) {
      tv.addKeyValue("tenant_no", ((SalesCreditBalance) row).getTenantNo());
      tv.addKeyValue("pos_cd", ((SalesCreditBalance) row).getPosCd());
      ((TSalesCreditBalanceFilterView) tv).setSalesCreditBalanceId(((SalesCreditBalance) row).getSalesCreditBalanceId());
   }

   /** Builds a TSalesCreditBalanceFilterView, so that the cast in setKey succeeds. */
   @Override
   protected void read(final HttpObjClient client, final String url, final String clsName, final TRow row) throws TransactException {
      // setKey fills the view before execute sends it, so tenant, POS and id all reach the query.
      final TSalesCreditBalanceFilterView tv = new TSalesCreditBalanceFilterView(clsName);
      setKey(tv, row);
      client.execute(url, tv, this);
   }
}
