/*
 * Stand-in for the maker's framework class of the same name: replaces the row stored under the
 * old row's key with the new row, only while the stored row still equals the old row.
 */
package net.obj.transaction;

import net.obj.server.ObjStore;

public class TUpdate extends Transaction {

   private static final long serialVersionUID = 1L;

   private TRow oldRow;
   private TRow row;

   public void setOldRow(TRow oldRow) {
      this.oldRow = oldRow;
   }

   public void setRow(TRow row) {
      this.row = row;
   }

   @Override
   public Object execute(ObjStore store) throws TransactException {
      store.update(oldRow, row);
      return null;
   }
}
