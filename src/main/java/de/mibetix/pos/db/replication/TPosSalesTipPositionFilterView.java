package de.mibetix.pos.db.replication;

/**
 * A filter view that also keeps only rows whose pos_sales_tip_position_id lies above the given id,
 * in the order of that id; a null id keeps all rows.
 */
public class TPosSalesTipPositionFilterView extends TFilterView {

   private static final long serialVersionUID = 1L;

   /**
    * Rows must have an id strictly greater than the given one. For example, 3 keeps 4 and higher.
    */
   public TPosSalesTipPositionFilterView(String rowClassName) {
      super(rowClassName);
   }

   public void setPosSalesTipPositionId(Integer posSalesTipPositionId) {
      // With a null id, every row is still returned, sorted by this id.
      setAbove("pos_sales_tip_position_id", posSalesTipPositionId);
   }
}
