package de.mibetix.pos.db.replication;

/**
 * A filter view that also keeps only rows whose external_voucher_use_id lies above the given id,
 * in the order of that id; a null id keeps all rows.
 */
public class TExternalVoucherUseFilterView extends TFilterView {

   private static final long serialVersionUID = 1L;

   public TExternalVoucherUseFilterView(String rowClassName) {
      super(rowClassName);
   }

   public void setExternalVoucherUseId(Integer externalVoucherUseId) {
      // Rows must have an id strictly greater than the given one. For example, 10 keeps 11 and 12
      // but not 10. A null id still sorts by this column.
      setAbove("external_voucher_use_id", externalVoucherUseId);
   }
}
