package net.mibetix.pos.beans;

import de.mibetix.pos.beans.SalesCreditBalance;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Returns the highest sales credit balance id of the tenant and POS, null when there is none.
 */
public class GetSalesCreditBalanceId extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;
   private String posCd;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   /**
    * Both column-value pairs filter the maximum, so balances of another POS of the same tenant
    * never raise it.
    */
   @Override
   public Object execute(ObjStore store) {
      return store.max(SalesCreditBalance.class, "sales_credit_balance_id", "tenant_no", tenantNo, "pos_cd", posCd);
   }
}
