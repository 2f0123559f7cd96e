package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.CustomerGroup;
import de.mibetix.pos.beans.PlanetMainCustomerGroupMap;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the satellite the customer groups changed on the planet; returns, per group, the main
 * customer group map with the group's update counter that the planet is to record.
 */
public class RepStoreSatelliteCustomerGroupChanges extends Transaction {

   /**
    * Each returned map carries only tenant_no, pos_cd and the group's update counter. Several
    * groups from one POS therefore give several maps with the same tenant and POS.
    */
   private static final long serialVersionUID = 1L;

   private Vector<CustomerGroup> customerGroups;

   public void setCustomerGroups(Vector<CustomerGroup> customerGroups) {
      this.customerGroups = customerGroups;
   }

   @Override
   public Object execute(ObjStore store) {
      Vector<PlanetMainCustomerGroupMap> maps = new Vector<PlanetMainCustomerGroupMap>();
      // Maps are added in group order, and the planet stores them in that order. Their order
      // decides which counter is stored last.
      for (CustomerGroup g : customerGroups) {
         store.store(g);
         PlanetMainCustomerGroupMap m = new PlanetMainCustomerGroupMap();
         m.setTenantNo(g.getTenantNo());
         // pos_cd is read through the generic column accessor and cast to String. A non-String
         // value throws ClassCastException.
         m.setPosCd((String) g.get("pos_cd"));
         m.setUpdateCnt(g.getUpdateCnt());
         maps.add(m);
      }
      return maps;
   }
}
