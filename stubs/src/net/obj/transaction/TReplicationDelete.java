/*
 * Stand-in for the maker's framework class of the same name: deletes the row stored under the
 * key row's key.
 */
package net.obj.transaction;

import net.obj.server.ObjStore;

public class TReplicationDelete extends Transaction {

   private static final long serialVersionUID = 1L;

   private TRow key;

   public void setKey(TRow key) {
      this.key = key;
   }

   @Override
   public Object execute(ObjStore store) throws TransactException {
      store.delete(key);
      return null;
   }
}
