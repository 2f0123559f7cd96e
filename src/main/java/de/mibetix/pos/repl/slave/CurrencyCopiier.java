/*
 * Sets up a copier for Currency rows keyed by tenant only. The base copier gets one CurrencyReader
 * per side, both built from the same key map, and compares the rows through Currency.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Currency;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the tenant's currencies from the planet to the satellite.
 */
public class CurrencyCopiier extends AbstractRowCopiier {

   public CurrencyCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new CurrencyReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // A separate key bean is built here, so the satellite reader does not share the planet
      // reader's key.
      return new CurrencyReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be Currency beans, or the casts throw ClassCastException.
      return ((Currency) sRow).isEqual((Currency) pRow);
   }

   private static Currency key(LinkedHashMap<String, Object> keyValues) {
      Currency key = new Currency();
      // Only tenant_no is copied into the key; a missing entry gives null, and a non-Integer value
      // fails the cast.
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
