package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.CustomerRole;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the planet the customer roles sent by a POS, each marked with the POS's pos_cd.
 */
public class RepStorePlanetCustomerRoles extends Transaction {

   private static final long serialVersionUID = 1L;

   private String posCd;
   private Vector<CustomerRole> customerRoles;

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   public void setCustomerRoles(Vector<CustomerRole> customerRoles) {
      this.customerRoles = customerRoles;
   }

   @Override
   public Object execute(ObjStore store) {
      for (CustomerRole row : customerRoles) {
         // pos_cd is written onto the caller's own rows before each store, so they keep it
         // afterwards; a vector never set throws NullPointerException.
         row.set("pos_cd", posCd);
         store.store(row);
      }
      return null;
   }
}
