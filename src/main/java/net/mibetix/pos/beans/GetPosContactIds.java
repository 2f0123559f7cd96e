package net.mibetix.pos.beans;

import de.mibetix.pos.beans.PlanetContactMaster;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Reads the highest update counter of a tenant's contact masters.
 */
public class GetPosContactIds extends Transaction {

   private static final long serialVersionUID = 1L;

   protected Integer tenantNo;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   /** The column values of the rows counted. */
   protected Object[] filter() {
      return new Object[] { "tenant_no", tenantNo };
   }

   @Override
   public Object execute(ObjStore store) {
      PosContactIds ids = new PosContactIds();
      // Goes through filter(), so a subclass that narrows it narrows this max too; a non-Long
      // result makes the cast throw.
      ids.setContactMasterUpdateCnt((Long) store.max(PlanetContactMaster.class, "update_cnt", filter()));
      return ids;
   }
}
