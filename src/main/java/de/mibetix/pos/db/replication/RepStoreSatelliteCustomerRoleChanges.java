package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.CustomerRole;
import de.mibetix.pos.beans.PlanetContactMaster;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the satellite, in its company, the customer roles changed on the planet; returns, per
 * role, the contact master whose role update counter the planet is to record.
 */
public class RepStoreSatelliteCustomerRoleChanges extends Transaction {

   /**
    * The company number replaces the one each role carried on the planet. Tenant and contact stay
    * as received.
    */
   private static final long serialVersionUID = 1L;

   private Integer companyNo;
   private Vector<CustomerRole> customerRoles;

   public void setCompanyNo(Integer companyNo) {
      this.companyNo = companyNo;
   }

   public void setCustomerRoles(Vector<CustomerRole> customerRoles) {
      this.customerRoles = customerRoles;
   }

   @Override
   public Object execute(ObjStore store) {
      Vector<PlanetContactMaster> masters = new Vector<PlanetContactMaster>();
      for (CustomerRole r : customerRoles) {
         // The company is set on the given role objects before storing, so both the stored row and
         // the caller's list carry the satellite company.
         r.setCompanyNo(companyNo);
         store.store(r);
         // The master key comes from the role's tenant, POS and contact. Only the role update
         // counter is set, so the planet records the role counter alone.
         PlanetContactMaster m = RepStoreSatelliteContactChanges.master(r.getTenantNo(), (String) r.get("pos_cd"), r.getContactNo());
         m.setRoleUpdateCnt(r.getUpdateCnt());
         masters.add(m);
      }
      return masters;
   }
}
