/*
 * Sets up a copier for Country rows keyed by tenant only. The base copier gets one CountryReader
 * per side, both built from the same map, and compares the rows through Country.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Country;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the tenant's countries from the planet to the satellite.
 */
public class CountryCopiier extends AbstractRowCopiier {

   public CountryCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new CountryReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // A fresh key bean is built for the satellite side, separate from the planet reader's key.
      return new CountryReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both casts assume the base copier passes Country rows; any other row type throws
      // ClassCastException.
      return ((Country) sRow).isEqual((Country) pRow);
   }

   private static Country key(LinkedHashMap<String, Object> keyValues) {
      Country key = new Country();
      // Only tenant_no is read, so each side's reader is narrowed by the tenant alone, with no
      // company or POS condition.
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
