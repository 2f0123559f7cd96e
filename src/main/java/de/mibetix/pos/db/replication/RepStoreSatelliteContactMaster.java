/*
 * Transaction that writes each contact master row given through setContactMasters into the store
 * unchanged, in vector order, and returns null; the vector must be set before execute, or the loop
 * throws NullPointerException.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PlanetContactMaster;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the satellite the contact masters read from the planet.
 */
public class RepStoreSatelliteContactMaster extends Transaction {

   private static final long serialVersionUID = 1L;

   private Vector<PlanetContactMaster> contactMasters;

   public void setContactMasters(Vector<PlanetContactMaster> contactMasters) {
      this.contactMasters = contactMasters;
   }

   @Override
   public Object execute(ObjStore store) {
      for (PlanetContactMaster row : contactMasters) {
         store.store(row);
      }
      return null;
   }
}
