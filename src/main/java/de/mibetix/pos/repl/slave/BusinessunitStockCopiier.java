/*
 * Replicates the BusinessunitStock rows of one tenant, company, department and businessunit from
 * planet to satellite. Both sides are read with the same four-column filter, so only rows inside
 * that selection are compared, inserted or deleted.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.BusinessunitStock;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class BusinessunitStockCopiier extends AbstractRowCopiier {

   
   
   
   public BusinessunitStockCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // keyValues must hold Integer values under tenant_no, company_no, department_no and
      // businessunit_no. A value of any other type makes the cast throw ClassCastException.
      BusinessunitStock key = new BusinessunitStock();
      key.setTenantNo((Integer)keyValues.get("tenant_no"));
      key.setCompanyNo((Integer)keyValues.get("company_no"));
      key.setDepartmentNo((Integer)keyValues.get("department_no"));
      key.setBusinessunitNo((Integer)keyValues.get("businessunit_no"));
      
      return new BusinessunitStockReader(planetClient, planetClient.getUrl(), key);
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      BusinessunitStock key = new BusinessunitStock();
      key.setTenantNo((Integer)keyValues.get("tenant_no"));
      key.setCompanyNo((Integer)keyValues.get("company_no"));
      key.setDepartmentNo((Integer)keyValues.get("department_no"));
      key.setBusinessunitNo((Integer)keyValues.get("businessunit_no"));
      
      // This is the same key as the planet side, so a satellite row outside the selection is never
      // read and therefore never deleted by copy.
      return new BusinessunitStockReader(satelliteClient, satelliteClient.getUrl(), key);
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // The comparison is delegated to BusinessunitStock.isEqual. A false result makes copy send
      // an update.
      return ((BusinessunitStock)sRow).isEqual((BusinessunitStock)pRow);
   }
   
   
   

   

   
   
   
}
