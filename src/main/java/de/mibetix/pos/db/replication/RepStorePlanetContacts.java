package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.Contact;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the planet the contacts sent by a POS, each marked with the POS's pos_cd.
 */
public class RepStorePlanetContacts extends Transaction {

   private static final long serialVersionUID = 1L;

   private String posCd;
   private Vector<Contact> contacts;

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   public void setContacts(Vector<Contact> contacts) {
      this.contacts = contacts;
   }

   @Override
   public Object execute(ObjStore store) {
      for (Contact row : contacts) {
         // pos_cd is overwritten on the caller's own rows before each store, so the vector holds
         // the POS code afterwards as well.
         row.set("pos_cd", posCd);
         store.store(row);
      }
      return null;
   }
}
