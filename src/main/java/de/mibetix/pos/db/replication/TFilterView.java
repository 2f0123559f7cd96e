package de.mibetix.pos.db.replication;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;
import net.obj.transaction.Transaction;

/**
 * Returns, as a Vector, the rows of one row class whose columns equal every key value. A subclass
 * may narrow the rows to those whose value in one column lies above a given one, in the order of
 * that column.
 */
public class TFilterView extends Transaction {

   private static final long serialVersionUID = 1L;

   private final String rowClassName;
   /**
    * LinkedHashMap keeps columns in the order they were added, and this order is passed on to
    * select.
    */
   private final LinkedHashMap<String, Object> keyValues = new LinkedHashMap<String, Object>();
   private String aboveColumn;
   /**
    * Both fields stay null unless a subclass calls setAbove.
    */
   private Comparable<?> above;

   public TFilterView(String rowClassName) {
      this.rowClassName = rowClassName;
   }

   public void addKeyValue(String column, Object value) {
      keyValues.put(column, value);
   }

   /** Keeps only rows whose column value lies above the given one (all rows when it is null). */
   protected void setAbove(String column, Comparable<?> value) {
      this.aboveColumn = column;
      this.above = value;
   }

   @Override
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public Object execute(ObjStore store) throws TransactException {
      // The keys are flattened into alternating column and value entries. For example, tenant 1
      // and company 2 become [tenant_no, 1, company_no, 2].
      List<Object> pairs = new ArrayList<Object>();
      for (Map.Entry<String, Object> e : keyValues.entrySet()) {
         pairs.add(e.getKey());
         pairs.add(e.getValue());
      }
      List<TRow> rows;
      try {
         // The row class is loaded by name on the store side. An unknown name is rethrown as a
         // TransactException that keeps the cause.
         rows = store.select(Class.forName(rowClassName), pairs.toArray());
      } catch (ClassNotFoundException e) {
         throw new TransactException("unknown row class " + rowClassName, e);
      }
      Vector<TRow> v = new Vector<TRow>();
      for (TRow row : rows) {
         Comparable value = (Comparable) row.get(aboveColumn);
         // The comparison is strict. A row whose column is null is dropped whenever a lower bound
         // is set.
         if (aboveColumn == null || above == null || (value != null && value.compareTo(above) > 0)) {
            v.add(row);
         }
      }
      // Sorting happens only when a column was chosen, even with a null bound. Nulls come first,
      // and with a bound set none remain. The sort is stable, so equal values keep the store's
      // order.
      if (aboveColumn != null) {
         v.sort(Comparator.comparing(r -> (Comparable) r.get(aboveColumn), Comparator.nullsFirst(Comparator.naturalOrder())));
      }
      return v;
   }
}
