package de.mibetix.pos.db.replication;

/**
 * A filter view that also keeps only rows whose update_cnt lies above the given counter, in the
 * order of update_cnt; a null counter keeps all rows.
 */
public class TUpdateCntUseFilterView extends TFilterView {

   private static final long serialVersionUID = 1L;

   /**
    * Only counters strictly above the given one pass. For example, 100 keeps 101 and higher.
    */
   public TUpdateCntUseFilterView(String rowClassName) {
      super(rowClassName);
   }

   public void setUpdateCnt(Long updateCnt) {
      // With a null counter, every row is still returned, ordered by update_cnt.
      setAbove("update_cnt", updateCnt);
   }
}
