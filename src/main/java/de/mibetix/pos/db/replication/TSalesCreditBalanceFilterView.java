package de.mibetix.pos.db.replication;

/**
 * A filter view that also keeps only rows whose sales_credit_balance_id lies above the given id,
 * in the order of that id; a null id keeps all rows.
 */
public class TSalesCreditBalanceFilterView extends TFilterView {

   private static final long serialVersionUID = 1L;

   /**
    * Rows must have an id strictly greater than the given one. For example, 7 keeps 8 and higher.
    */
   public TSalesCreditBalanceFilterView(String rowClassName) {
      super(rowClassName);
   }

   public void setSalesCreditBalanceId(Integer salesCreditBalanceId) {
      // With a null id, every row is still returned, sorted by sales_credit_balance_id.
      setAbove("sales_credit_balance_id", salesCreditBalanceId);
   }
}
