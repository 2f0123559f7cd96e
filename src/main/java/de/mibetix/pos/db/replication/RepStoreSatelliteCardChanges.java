/*
 * Transaction that writes the given card rows into the store after stamping each one with the
 * tenant, company, department and business unit numbers held in its fields. The caller sets the
 * four numbers and the card vector through the setters before execute runs. Execute returns null.
 */
package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.RepCard;

import java.util.Vector;

import net.obj.server.ObjStore;
import net.obj.transaction.Transaction;

/**
 * Stores on the satellite the card rows read from the planet, in the satellite's tenant, company,
 * department and business unit.
 */
public class RepStoreSatelliteCardChanges extends Transaction {

   private static final long serialVersionUID = 1L;

   private Integer tenantNo;
   private Integer companyNo;
   private Integer departmentNo;
   private Integer businessunitNo;
   private Vector<RepCard> repCards;

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public void setCompanyNo(Integer companyNo) {
      this.companyNo = companyNo;
   }

   public void setDepartmentNo(Integer departmentNo) {
      this.departmentNo = departmentNo;
   }

   public void setBusinessunitNo(Integer businessunitNo) {
      this.businessunitNo = businessunitNo;
   }

   public void setRepCards(Vector<RepCard> repCards) {
      this.repCards = repCards;
   }

   @Override
   public Object execute(ObjStore store) {
      for (RepCard card : repCards) {
         // The four setters overwrite whatever numbers a card arrived with, so every stored card
         // carries these field values, and a number whose setter was never called is written as
         // null.
         card.setTenantNo(tenantNo);
         card.setCompanyNo(companyNo);
         card.setDepartmentNo(departmentNo);
         card.setBusinessunitNo(businessunitNo);
         store.store(card);
      }
      return null;
   }
}
