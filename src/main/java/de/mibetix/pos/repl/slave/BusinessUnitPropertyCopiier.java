/*
 * Plugs BusinessunitProperty rows into the AbstractRowCopiier base. Both reader factories build a
 * BusinessunitPropertyReader for their own client and that client's URL, keyed by a row built the
 * same way from the key map, so planet and satellite are read with identical filters. isEqual
 * compares a satellite row with a planet row through BusinessunitProperty.isEqual. The constructor
 * only hands both clients and the key map on to the base class.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.BusinessunitProperty;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the properties of this business unit from the planet to the satellite.
 */
public class BusinessUnitPropertyCopiier extends AbstractRowCopiier {

   public BusinessUnitPropertyCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new BusinessunitPropertyReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new BusinessunitPropertyReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both casts need BusinessunitProperty rows; a row of another type throws
      // ClassCastException.
      return ((BusinessunitProperty) sRow).isEqual((BusinessunitProperty) pRow);
   }

   /**
    * Builds the key row from the tenant_no, company_no, department_no and businessunit_no map
    * entries; a missing entry leaves that number null, and a value that is not an Integer throws
    * ClassCastException.
    */
   private static BusinessunitProperty key(LinkedHashMap<String, Object> keyValues) {
      BusinessunitProperty key = new BusinessunitProperty();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      key.setDepartmentNo((Integer) keyValues.get("department_no"));
      key.setBusinessunitNo((Integer) keyValues.get("businessunit_no"));
      return key;
   }
}
