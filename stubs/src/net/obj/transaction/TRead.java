/*
 * Stand-in for the maker's framework class of the same name: reads the row stored under the
 * key row's key, or null.
 */
package net.obj.transaction;

import net.obj.server.ObjStore;

public class TRead extends Transaction {

   private static final long serialVersionUID = 1L;

   protected TRow key;
   protected TRow row;

   public void setKey(TRow key) {
      this.key = key;
   }

   public void setRow(TRow row) {
      this.row = row;
   }

   @Override
   public Object execute(ObjStore store) throws TransactException {
      return store.read(key);
   }
}
