package de.mibetix.pos.db.replication;

/**
 * A filter view that also keeps only rows whose pos_sales_tip_id lies above the given id,
 * in the order of that id; a null id keeps all rows.
 */
public class TPosSalesTipFilterView extends TFilterView {

   private static final long serialVersionUID = 1L;

   /**
    * Rows must have an id strictly greater than the given one. For example, 5 keeps 6 and higher.
    */
   public TPosSalesTipFilterView(String rowClassName) {
      super(rowClassName);
   }

   public void setPosSalesTipId(Integer posSalesTipId) {
      // With a null id, every row is still returned, sorted by pos_sales_tip_id.
      setAbove("pos_sales_tip_id", posSalesTipId);
   }
}
