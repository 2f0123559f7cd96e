package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.PlanetContactMaster;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.TRow;
import net.obj.transaction.Transaction;

/**
 * Reads on the planet the contacts of the tenant whose contact master for the POS has not yet
 * received their current update counter; each returned copy carries the POS's pos_cd.
 */
public class RepReadPlanetContactChanges extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;
   private String posCd;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public void setPosCd(String posCd) {
      this.posCd = posCd;
   }

   @Override
   public Object execute(ObjStore store) {
      Vector<Contact> v = new Vector<Contact>();
      for (TRow row : store.select(Contact.class, "tenant_no", tenantNo)) {
         Contact c = (Contact) row;
         // The master is looked up per contact for this tenant and POS; contacts without a master
         // are never returned.
         PlanetContactMaster m = (PlanetContactMaster) store.read(RepStoreSatelliteContactChanges.master(tenantNo, posCd, c.getContactNo()));
         // A null master counter sends every counted contact; otherwise the test is strict: master
         // at 4 and contact at 7 is sent, both at 7 is not.
         if (m != null && c.getUpdateCnt() != null && (m.getContactUpdateCnt() == null || m.getContactUpdateCnt() < c.getUpdateCnt())) {
            Contact copy = (Contact) c.clone();
            // pos_cd is set on the clone, not on the selected row.
            copy.set("pos_cd", posCd);
            v.add(copy);
         }
      }
      return v;
   }
}
