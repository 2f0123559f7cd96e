/*
 * Stand-in for the maker's framework class of the same name: one table row. Column values live
 * in a map keyed by column name; the key columns given by the subclass make up getKey().
 */
package net.obj.transaction;

import java.io.Serializable;
import java.util.LinkedHashMap;

public abstract class TRow implements Serializable, Cloneable {

   private static final long serialVersionUID = 1L;

   private final String[] keyColumns;

   private LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();

   protected TRow(String... keyColumns) {
      this.keyColumns = keyColumns;
   }

   public Object get(String column) {
      return values.get(column);
   }

   public void set(String column, Object value) {
      values.put(column, value);
   }

   public String getKey() {
      StringBuilder key = new StringBuilder();
      for (String column : keyColumns) {
         if (key.length() > 0) {
            key.append('|');
         }
         key.append(values.get(column));
      }
      return key.toString();
   }

   public boolean isEqual(TRow other) {
      return other != null && other.getClass() == getClass() && other.values.equals(values);
   }

   @Override
   public Object clone() {
      try {
         TRow copy = (TRow) super.clone();
         copy.values = new LinkedHashMap<String, Object>(values);
         return copy;
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public String toString() {
      return values.toString();
   }
}
