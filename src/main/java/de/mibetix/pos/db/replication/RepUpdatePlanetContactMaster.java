package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PlanetContactMaster;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Records on the planet the counters a POS has received: the contact update counter (update type 1)
 * or the role update counter (type 2) of each given contact master.
 */
public class RepUpdatePlanetContactMaster extends Transaction {

   private static final long serialVersionUID = 1L;

   /**
    * Only 1 and 2 change a counter. Any other value stores every found row unchanged.
    */
   private int updateType;
   private Vector<PlanetContactMaster> contactMastersToUpdate;

   public void setUpdateType(int updateType) {
      this.updateType = updateType;
   }

   public void setContactMastersToUpdate(Vector<PlanetContactMaster> contactMastersToUpdate) {
      this.contactMastersToUpdate = contactMastersToUpdate;
   }

   @Override
   public Object execute(ObjStore store) {
      for (PlanetContactMaster given : contactMastersToUpdate) {
         // The given master serves as the key. A master missing on the planet is skipped, never
         // inserted.
         PlanetContactMaster stored = (PlanetContactMaster) store.read(given);
         if (stored != null) {
            // The read row is cloned and the clone is stored, so the read object itself is not
            // changed in place.
            PlanetContactMaster row = (PlanetContactMaster) stored.clone();
            // Only one counter is copied from the given master. The other counter keeps the
            // planet's stored value even when the given master leaves it unset.
            if (updateType == 1) {
               row.setContactUpdateCnt(given.getContactUpdateCnt());
            } else if (updateType == 2) {
               row.setRoleUpdateCnt(given.getRoleUpdateCnt());
            }
            store.store(row);
         }
      }
      return null;
   }
}
