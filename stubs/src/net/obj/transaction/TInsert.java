/*
 * Stand-in for the maker's framework class of the same name: inserts one row; a row whose key
 * is taken already fails.
 */
package net.obj.transaction;

import net.obj.server.ObjStore;

public class TInsert extends Transaction {

   private static final long serialVersionUID = 1L;

   private TRow row;

   public void setRow(TRow row) {
      this.row = row;
   }

   @Override
   public Object execute(ObjStore store) throws TransactException {
      store.insert(row);
      return null;
   }
}
