/*
 * Sets up a copier for Department rows keyed by tenant, company and department number. The base
 * copier gets one DepartmentReader per side, built from the same three map entries, and compares
 * the rows through Department.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Department;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the department of this POS from the planet to the satellite.
 */
public class DepartmentCopiier extends AbstractRowCopiier {

   public DepartmentCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new DepartmentReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // Each reader gets its own key bean, so nothing set on one key reaches the other.
      return new DepartmentReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be Department beans, or the casts throw ClassCastException.
      return ((Department) sRow).isEqual((Department) pRow);
   }

   /**
    * Reads all three entries as Integer. A missing entry gives null, and any other value type
    * fails its cast with ClassCastException.
    */
   private static Department key(LinkedHashMap<String, Object> keyValues) {
      Department key = new Department();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      key.setDepartmentNo((Integer) keyValues.get("department_no"));
      return key;
   }
}
