package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.CustomerGroup;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the planet the customer groups sent by a POS, each marked with the POS's pos_cd.
 */
public class RepStorePlanetCustomerGroups extends Transaction {

   private static final long serialVersionUID = 1L;

   private String posCd;
   private Vector<CustomerGroup> customerGroups;

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   public void setCustomerGroups(Vector<CustomerGroup> customerGroups) {
      this.customerGroups = customerGroups;
   }

   @Override
   public Object execute(ObjStore store) {
      for (CustomerGroup row : customerGroups) {
         // pos_cd is written onto the caller's own rows before each store, so they keep it
         // afterwards; a vector never set throws NullPointerException.
         row.set("pos_cd", posCd);
         store.store(row);
      }
      return null;
   }
}
