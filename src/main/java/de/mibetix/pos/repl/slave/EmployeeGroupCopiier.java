/*
 * Sets up a copier for EmployeeGroup rows keyed by tenant and company. The base copier gets one
 * EmployeeGroupReader per side, built from the same map entries, and compares the rows through
 * EmployeeGroup.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.EmployeeGroup;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the company's employee groups from the planet to the satellite.
 */
public class EmployeeGroupCopiier extends AbstractRowCopiier {

   public EmployeeGroupCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // The planet client supplies both the connection and the URL for this reader.
      return new EmployeeGroupReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // key(keyValues) runs again here, so the two readers get distinct key beans.
      return new EmployeeGroupReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be EmployeeGroup beans, or the casts throw ClassCastException.
      return ((EmployeeGroup) sRow).isEqual((EmployeeGroup) pRow);
   }

   /**
    * Reads tenant_no and company_no as Integer; a missing entry gives null, and any other value
    * type fails its cast.
    */
   private static EmployeeGroup key(LinkedHashMap<String, Object> keyValues) {
      EmployeeGroup key = new EmployeeGroup();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
