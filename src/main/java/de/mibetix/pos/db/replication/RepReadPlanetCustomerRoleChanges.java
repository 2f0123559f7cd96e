package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.CustomerRole;
import de.mibetix.pos.beans.PlanetContactMaster;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.TRow;
import net.obj.transaction.Transaction;

/**
 * Reads on the planet the customer roles of the tenant and company whose contact master for the POS
 * has not yet received their current update counter; each returned copy carries the POS's pos_cd.
 */
public class RepReadPlanetCustomerRoleChanges extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;
   private String posCd;
   private Integer companyNo;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   public void setCompanyNo(Integer companyNo) {
      this.companyNo = companyNo;
   }

   @Override
   public Object execute(ObjStore store) {
      Vector<CustomerRole> v = new Vector<CustomerRole>();
      // Roles are selected by tenant and company, but each master is keyed by the role's
      // contact_no together with the POS.
      for (TRow row : store.select(CustomerRole.class, "tenant_no", tenantNo, "company_no", companyNo)) {
         CustomerRole r = (CustomerRole) row;
         PlanetContactMaster m = (PlanetContactMaster) store.read(RepStoreSatelliteContactChanges.master(tenantNo, posCd, r.getContactNo()));
         // The master's role counter is used here, not its contact counter. Roles without a master
         // or counter are never sent, and a null role counter sends every counted role.
         if (m != null && r.getUpdateCnt() != null && (m.getRoleUpdateCnt() == null || m.getRoleUpdateCnt() < r.getUpdateCnt())) {
            CustomerRole copy = (CustomerRole) r.clone();
            // pos_cd is set on the clone, not on the selected row.
            copy.set("pos_cd", posCd);
            v.add(copy);
         }
      }
      return v;
   }
}
