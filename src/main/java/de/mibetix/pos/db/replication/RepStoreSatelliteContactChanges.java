package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.PlanetContactMaster;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the satellite the contacts changed on the planet; returns, per contact, the contact
 * master whose contact update counter the planet is to record.
 */
public class RepStoreSatelliteContactChanges extends Transaction {

   /**
    * The returned masters carry only their key and the contact update counter. The role update
    * counter is left unset for the planet to fill.
    */
   private static final long serialVersionUID = 1L;

   private Vector<Contact> contacts;

   public void setContacts(Vector<Contact> contacts) {
      this.contacts = contacts;
   }

   @Override
   public Object execute(ObjStore store) {
      Vector<PlanetContactMaster> masters = new Vector<PlanetContactMaster>();
      for (Contact c : contacts) {
         // Each contact is stored before its master is built, so the returned list holds exactly
         // one master per stored contact, in the same order.
         store.store(c);
         // pos_cd is read through the generic column accessor and cast to String, so a non-String
         // value there throws ClassCastException.
         PlanetContactMaster m = RepStoreSatelliteContactChanges.master(c.getTenantNo(), (String) c.get("pos_cd"), c.getContactNo());
         m.setContactUpdateCnt(c.getUpdateCnt());
         masters.add(m);
      }
      return masters;
   }

   /** A new contact master with the given key. */
   static PlanetContactMaster master(Integer tenantNo, String posCd, Integer contactNo) {
      PlanetContactMaster m = new PlanetContactMaster();
      m.setTenantNo(tenantNo);
      m.setPosCd(posCd);
      m.setContactNo(contactNo);
      return m;
   }
}
