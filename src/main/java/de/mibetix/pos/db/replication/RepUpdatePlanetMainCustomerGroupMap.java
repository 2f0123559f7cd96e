package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PlanetMainCustomerGroupMap;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the planet the main customer group maps a POS reports, in their order, so the last
 * (highest) update counter of each POS remains.
 */
public class RepUpdatePlanetMainCustomerGroupMap extends Transaction {

   /**
    * Rows are stored in list order, so when two rows share a key the later one overwrites the
    * earlier.
    */
   private static final long serialVersionUID = 1L;

   private Vector<PlanetMainCustomerGroupMap> mainCustomerGroupMapsToUpdate;

   public void setMainCustomerGroupMapsToUpdate(Vector<PlanetMainCustomerGroupMap> mainCustomerGroupMapsToUpdate) {
      this.mainCustomerGroupMapsToUpdate = mainCustomerGroupMapsToUpdate;
   }

   @Override
   public Object execute(ObjStore store) {
      // The list must be set before execute runs, since the loop reads it without a null check.
      for (PlanetMainCustomerGroupMap row : mainCustomerGroupMapsToUpdate) {
         store.store(row);
      }
      return null;
   }
}
