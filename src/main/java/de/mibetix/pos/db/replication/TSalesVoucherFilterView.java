package de.mibetix.pos.db.replication;

/**
 * A filter view that also keeps only rows whose sales_voucher_id lies above the given id,
 * in the order of that id; a null id keeps all rows.
 */
public class TSalesVoucherFilterView extends TFilterView {

   private static final long serialVersionUID = 1L;

   /**
    * Rows must have an id strictly greater than the given one. For example, 20 keeps 21 and
    * higher.
    */
   public TSalesVoucherFilterView(String rowClassName) {
      super(rowClassName);
   }

   public void setSalesVoucherId(Integer salesVoucherId) {
      // With a null id, every row is still returned, sorted by sales_voucher_id.
      setAbove("sales_voucher_id", salesVoucherId);
   }
}
