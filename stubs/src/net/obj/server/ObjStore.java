/*
 * Stand-in for the database behind the maker's servers: the rows of one server, per row class,
 * in insertion order and keyed by TRow.getKey(). Every write prints one line, so a user sees
 * what moved.
 */
package net.obj.server;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ObjStore {

   private static final String[] ROW_PACKAGES = {
      "de.mibetix.pos.beans", "de.mibetix.pos.db.replication.bean", "net.mibetix.pos.beans" };

   private final String name;
   private final LinkedHashMap<Class<?>, LinkedHashMap<String, TRow>> tables = new LinkedHashMap<Class<?>, LinkedHashMap<String, TRow>>();

   public ObjStore(String name) {
      this.name = name;
   }

   private LinkedHashMap<String, TRow> table(Class<?> cls) {
      return tables.computeIfAbsent(cls, c -> new LinkedHashMap<String, TRow>());
   }

   private void print(String op, TRow row) {
      System.out.println(name + ": " + op + " " + row.getClass().getSimpleName() + " " + row.getKey() + " " + row);
   }

   public synchronized TRow read(TRow key) {
      return table(key.getClass()).get(key.getKey());
   }

   public synchronized void insert(TRow row) throws TransactException {
      if (table(row.getClass()).containsKey(row.getKey())) {
         throw new TransactException(name + ": duplicate key " + row.getClass().getSimpleName() + " " + row.getKey());
      }
      table(row.getClass()).put(row.getKey(), row);
      print("insert", row);
   }

   public synchronized void update(TRow oldRow, TRow row) throws TransactException {
      LinkedHashMap<String, TRow> t = table(row.getClass());
      if (!oldRow.isEqual(t.get(oldRow.getKey()))) {
         throw new TransactException(name + ": row has changed " + oldRow.getClass().getSimpleName() + " " + oldRow.getKey());
      }
      if (!oldRow.getKey().equals(row.getKey())) {
         t.remove(oldRow.getKey());
      }
      t.put(row.getKey(), row);
      print("update", row);
   }

   public synchronized void delete(TRow key) {
      TRow row = table(key.getClass()).remove(key.getKey());
      if (row != null) {
         print("delete", row);
      }
   }

   public synchronized void store(TRow row) {
      table(row.getClass()).put(row.getKey(), row);
      print("store", row);
   }

   public synchronized List<TRow> rows(Class<?> cls) {
      return new ArrayList<TRow>(table(cls).values());
   }

   /** Rows of the class whose columns equal the values, given as column, value, column, value... */
   public synchronized List<TRow> select(Class<?> cls, Object... columnValuePairs) {
      List<TRow> result = new ArrayList<TRow>();
      for (TRow row : table(cls).values()) {
         boolean match = true;
         for (int i = 0; i < columnValuePairs.length; i += 2) {
            match &= Objects.equals(row.get((String) columnValuePairs[i]), columnValuePairs[i + 1]);
         }
         if (match) {
            result.add(row);
         }
      }
      return result;
   }

   /** The matching row with the smallest value of column above after; the first when after is null. */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public synchronized TRow next(Class<?> cls, String column, Comparable<?> after, Object... columnValuePairs) {
      TRow next = null;
      for (TRow row : select(cls, columnValuePairs)) {
         Comparable value = (Comparable) row.get(column);
         if (value != null && (after == null || value.compareTo(after) > 0)
               && (next == null || value.compareTo(next.get(column)) < 0)) {
            next = row;
         }
      }
      return next;
   }

   /** The largest value of column among the matching rows, null when none has one. */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public synchronized Comparable<?> max(Class<?> cls, String column, Object... columnValuePairs) {
      Comparable max = null;
      for (TRow row : select(cls, columnValuePairs)) {
         Comparable value = (Comparable) row.get(column);
         if (value != null && (max == null || value.compareTo(max) > 0)) {
            max = value;
         }
      }
      return max;
   }

   /**
    * Loads a data file: one row a line, '#' starts a comment, "ClassName column=value ...". Each
    * value is converted to the parameter type of the bean's setter for the column, and kept as a
    * String where there is none.
    */
   public void load(File file) throws IOException, ReflectiveOperationException {
      for (String line : Files.readAllLines(file.toPath())) {
         String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
         if (words[0].isEmpty()) {
            continue;
         }
         TRow row = (TRow) rowClass(words[0]).getDeclaredConstructor().newInstance();
         for (int i = 1; i < words.length; i++) {
            String column = words[i].substring(0, words[i].indexOf('='));
            String value = words[i].substring(column.length() + 1);
            row.set(column, convert(row, column, value));
         }
         table(row.getClass()).put(row.getKey(), row);
      }
   }

   private static Class<?> rowClass(String simpleName) throws ClassNotFoundException {
      for (String pkg : ROW_PACKAGES) {
         try {
            return Class.forName(pkg + "." + simpleName);
         } catch (ClassNotFoundException e) {
            // try the next package
         }
      }
      throw new ClassNotFoundException(simpleName);
   }

   private static Object convert(TRow row, String column, String value) throws ReflectiveOperationException {
      StringBuilder setter = new StringBuilder("set");
      for (String part : column.split("_")) {
         setter.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      for (Method m : row.getClass().getMethods()) {
         if (m.getName().equals(setter.toString()) && m.getParameterCount() == 1 && m.getParameterTypes()[0] != String.class) {
            return m.getParameterTypes()[0].getMethod("valueOf", String.class).invoke(null, value);
         }
      }
      return value;
   }
}
