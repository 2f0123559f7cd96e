/*
 * A server-side transaction that fills a PosCustomerIds with the maximum update_cnt of seven
 * customer-related row types, each limited by the column values that filter() returns, by default
 * just tenant_no.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.CustomerContract;
import de.mibetix.pos.beans.CustomerContractCondition;
import de.mibetix.pos.beans.CustomerGroup;
import de.mibetix.pos.beans.CustomerMaster;
import de.mibetix.pos.beans.CustomerRole;
import de.mibetix.pos.beans.SupplierRole;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Reads the highest update counters of a tenant's contacts, customer groups, customer and supplier
 * roles, customer masters, contracts and contract conditions.
 */
public class GetPosCustomerIds extends Transaction {

   private static final long serialVersionUID = 1L;

   protected Integer tenantNo;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   /** The column values of the rows counted. */
   protected Object[] filter() {
      // An even-length array of alternating column names and values, passed as the trailing
      // arguments of store.max; an override may add pairs to narrow every counter.
      return new Object[] { "tenant_no", tenantNo };
   }

   @Override
   public Object execute(ObjStore store) {
      // filter() is called once, and the same array serves all seven max calls below, so each
      // counter is limited the same way.
      Object[] f = filter();
      PosCustomerIds ids = new PosCustomerIds();
      // Each result is cast to Long, so the update_cnt columns must yield Long values or the cast
      // throws ClassCastException; a null result passes through the cast and is stored as null.
      ids.setContactsUpdateCnt((Long) store.max(Contact.class, "update_cnt", f));
      ids.setCustomerGroupsUpdateCnt((Long) store.max(CustomerGroup.class, "update_cnt", f));
      ids.setCustomerRolesUpdateCnt((Long) store.max(CustomerRole.class, "update_cnt", f));
      ids.setSupplierRolesUpdateCnt((Long) store.max(SupplierRole.class, "update_cnt", f));
      ids.setCustomerMasterUpdateCnt((Long) store.max(CustomerMaster.class, "update_cnt", f));
      ids.setCustomerContractsUpdateCnt((Long) store.max(CustomerContract.class, "update_cnt", f));
      ids.setCustomerContractConditionsUpdateCnt((Long) store.max(CustomerContractCondition.class, "update_cnt", f));
      return ids;
   }
}
