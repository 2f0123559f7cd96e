/*
 * Sets up a copier for EmployeeContract rows keyed by tenant and company. The base copier gets one
 * EmployeeContractReader per side, built from the same map entries, and compares the rows through
 * EmployeeContract.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.EmployeeContract;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the company's employee contracts from the planet to the satellite.
 */
public class EmployeeContractCopiier extends AbstractRowCopiier {

   public EmployeeContractCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // The planet client supplies both the connection and the URL for this reader.
      return new EmployeeContractReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // A second key bean is built here, so the satellite reader does not share the planet
      // reader's key.
      return new EmployeeContractReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be EmployeeContract beans, or the casts throw ClassCastException.
      return ((EmployeeContract) sRow).isEqual((EmployeeContract) pRow);
   }

   /**
    * tenant_no and company_no must be Integer values in the map; any other type fails its cast,
    * and an absent entry gives null.
    */
   private static EmployeeContract key(LinkedHashMap<String, Object> keyValues) {
      EmployeeContract key = new EmployeeContract();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
