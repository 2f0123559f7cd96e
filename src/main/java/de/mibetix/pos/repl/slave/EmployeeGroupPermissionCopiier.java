/*
 * Sets up a copier for EmployeeGroupPermission rows keyed by tenant and company. The base copier
 * gets one EmployeeGroupPermissionReader per side, built from the same key map, and compares the
 * rows through EmployeeGroupPermission.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.EmployeeGroupPermission;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the company's employee group permissions from the planet to the satellite.
 */
public class EmployeeGroupPermissionCopiier extends AbstractRowCopiier {

   public EmployeeGroupPermissionCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // The planet client supplies both the connection and the URL for this reader.
      return new EmployeeGroupPermissionReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // key(keyValues) is called a second time, so each side's reader holds its own key bean.
      return new EmployeeGroupPermissionReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be EmployeeGroupPermission beans, or the casts throw ClassCastException.
      return ((EmployeeGroupPermission) sRow).isEqual((EmployeeGroupPermission) pRow);
   }

   /**
    * Reads tenant_no and company_no as Integer; any other value type fails its cast, and an absent
    * entry gives null.
    */
   private static EmployeeGroupPermission key(LinkedHashMap<String, Object> keyValues) {
      EmployeeGroupPermission key = new EmployeeGroupPermission();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
