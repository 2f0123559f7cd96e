/*
 * Plugs Businessunit rows into the AbstractRowCopiier base. Both reader factories build a
 * BusinessunitReader for their own client and that client's URL, keyed by a row built the same way
 * from the key map, so planet and satellite are read with identical filters. isEqual compares a
 * satellite row with a planet row through Businessunit.isEqual. The constructor only hands both
 * clients and the key map on to the base class.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Businessunit;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the business unit of this POS from the planet to the satellite.
 */
public class BusinessunitCopiier extends AbstractRowCopiier {

   public BusinessunitCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new BusinessunitReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new BusinessunitReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both casts need Businessunit rows; a row of another type throws ClassCastException.
      return ((Businessunit) sRow).isEqual((Businessunit) pRow);
   }

   /**
    * Builds the key row from the tenant_no, company_no, department_no and businessunit_no map
    * entries; a missing entry leaves that number null, and a value that is not an Integer throws
    * ClassCastException.
    */
   private static Businessunit key(LinkedHashMap<String, Object> keyValues) {
      Businessunit key = new Businessunit();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      key.setDepartmentNo((Integer) keyValues.get("department_no"));
      key.setBusinessunitNo((Integer) keyValues.get("businessunit_no"));
      return key;
   }
}
