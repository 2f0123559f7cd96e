/*
 * Wires Tax into AbstractRowCopiier: both create methods put a TaxReader on one side's client and
 * URL, the readers share one key row built from the map, and isEqual compares a satellite tax with
 * a planet tax through the bean's isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Tax;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the tenant's taxes from the planet to the satellite.
 */
public class TaxCopiier extends AbstractRowCopiier {

   public TaxCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new TaxReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new TaxReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be Tax instances, or the casts throw ClassCastException.
      return ((Tax) sRow).isEqual((Tax) pRow);
   }

   private static Tax key(LinkedHashMap<String, Object> keyValues) {
      Tax key = new Tax();
      // tenant_no is the sole key column, so every tax of the tenant is covered; a missing entry
      // yields null, and a non-Integer value throws ClassCastException.
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
