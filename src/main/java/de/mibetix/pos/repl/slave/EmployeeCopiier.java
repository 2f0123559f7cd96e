/*
 * Sets up a copier for Employee rows keyed by tenant and company. The base copier gets one
 * EmployeeReader per side, both built from the same key map, and compares the rows through
 * Employee.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Employee;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the company's employees from the planet to the satellite.
 */
public class EmployeeCopiier extends AbstractRowCopiier {

   public EmployeeCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // The reader takes its URL from the planet client itself.
      return new EmployeeReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // A fresh key bean is built for the satellite side, apart from the planet side's key.
      return new EmployeeReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be Employee beans, or the casts throw ClassCastException.
      return ((Employee) sRow).isEqual((Employee) pRow);
   }

   /**
    * tenant_no and company_no must be Integer values; any other type fails its cast, and an absent
    * entry gives null.
    */
   private static Employee key(LinkedHashMap<String, Object> keyValues) {
      Employee key = new Employee();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
