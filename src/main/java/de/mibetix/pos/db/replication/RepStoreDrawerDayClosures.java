/*
 * Writes each drawer day closure from the vector passed to setDrawerDayClosures to the store, in
 * vector order, and returns null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.DrawerDayClosure;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores the drawer day closures sent by a POS.
 */
public class RepStoreDrawerDayClosures extends Transaction {

   private static final long serialVersionUID = 1L;

   private Vector<DrawerDayClosure> drawerDayClosures;

   public void setDrawerDayClosures(Vector<DrawerDayClosure> drawerDayClosures) {
      this.drawerDayClosures = drawerDayClosures;
   }

   @Override
   public Object execute(ObjStore store) {
      // The setter must run before execute: a null vector makes this loop throw
      // NullPointerException, and an empty one stores nothing.
      for (DrawerDayClosure row : drawerDayClosures) {
         store.store(row);
      }
      return null;
   }
}
