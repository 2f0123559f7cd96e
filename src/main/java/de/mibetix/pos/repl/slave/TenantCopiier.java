/*
 * Wires Tenant into AbstractRowCopiier: each create method builds a TenantReader on one side's
 * client and URL, both readers use the same key row holding only tenant_no, and isEqual compares
 * the satellite's tenant row with the planet's through the bean's isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Tenant;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the row of this tenant from the planet to the satellite.
 */
public class TenantCopiier extends AbstractRowCopiier {

   public TenantCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new TenantReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new TenantReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be Tenant instances, or the casts throw ClassCastException.
      return ((Tenant) sRow).isEqual((Tenant) pRow);
   }

   private static Tenant key(LinkedHashMap<String, Object> keyValues) {
      Tenant key = new Tenant();
      // Only tenant_no is taken from the map; a missing entry yields null, and a non-Integer value
      // throws ClassCastException.
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
