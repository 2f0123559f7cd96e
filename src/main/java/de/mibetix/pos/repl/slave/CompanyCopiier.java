/*
 * Plugs Company rows into the AbstractRowCopiier base. Both reader factories build a CompanyReader
 * for their own client and that client's URL, keyed by a row built the same way from the key map,
 * and isEqual compares a satellite row with a planet row through Company.isEqual. The constructor
 * only hands both clients and the key map on to the base class.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Company;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the company of this POS from the planet to the satellite.
 */
public class CompanyCopiier extends AbstractRowCopiier {

   public CompanyCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new CompanyReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new CompanyReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      return ((Company) sRow).isEqual((Company) pRow);
   }

   /**
    * Only the tenant_no and company_no entries are read, so any other entries in the map do not
    * narrow the company filter; a non-Integer value throws ClassCastException.
    */
   private static Company key(LinkedHashMap<String, Object> keyValues) {
      Company key = new Company();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
