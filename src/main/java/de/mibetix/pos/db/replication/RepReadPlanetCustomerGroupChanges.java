package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.CustomerGroup;
import de.mibetix.pos.beans.PlanetMainCustomerGroupMap;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads on the planet the customer groups of the tenant changed since the POS's main customer group
 * map (all when it has none), in update order; each returned copy carries the POS's pos_cd.
 */
public class RepReadPlanetCustomerGroupChanges extends TUpdateCntUseFilterView {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;
   private String posCd;

   public RepReadPlanetCustomerGroupChanges() {
      super(CustomerGroup.class.getName());
   }

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
      // The tenant is kept for the map key and also added as a filter key; only tenant_no narrows
      // the groups, while pos_cd is set on the copies.
      addKeyValue("tenant_no", tenantNo);
   }

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object execute(ObjStore store) throws TransactException {
      PlanetMainCustomerGroupMap key = new PlanetMainCustomerGroupMap();
      key.setTenantNo(tenantNo);
      key.setPosCd(posCd);
      PlanetMainCustomerGroupMap map = (PlanetMainCustomerGroupMap) store.read(key);
      // The counter is set before super.execute runs the filter; with no map for the tenant and
      // POS it is null.
      setUpdateCnt(map == null ? null : map.getUpdateCnt());
      Vector<CustomerGroup> v = new Vector<CustomerGroup>();
      // The superclass result is cast unchecked to Vector<TRow>, hence the suppressed warning.
      for (TRow row : (Vector<TRow>) super.execute(store)) {
         CustomerGroup copy = (CustomerGroup) row.clone();
         copy.set("pos_cd", posCd);
         v.add(copy);
      }
      return v;
   }
}
