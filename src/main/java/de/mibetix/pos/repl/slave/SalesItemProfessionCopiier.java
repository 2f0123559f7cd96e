/*
 * Wires SalesItemProfession into AbstractRowCopiier: both create methods wrap one side's client in
 * a SalesItemProfessionReader aimed at that client's own URL, both readers get an identical key
 * row built from the keyValues map, and isEqual compares a satellite row with a planet row through
 * the bean's own isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesItemProfession;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the tenant's sales item professions from the planet to the satellite.
 */
public class SalesItemProfessionCopiier extends AbstractRowCopiier {

   public SalesItemProfessionCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesItemProfessionReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesItemProfessionReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be SalesItemProfession instances, or the casts throw ClassCastException.
      return ((SalesItemProfession) sRow).isEqual((SalesItemProfession) pRow);
   }

   private static SalesItemProfession key(LinkedHashMap<String, Object> keyValues) {
      SalesItemProfession key = new SalesItemProfession();
      // Only tenant_no is set, so every profession of the tenant falls under the key; a missing
      // map entry yields null, and a non-Integer value throws ClassCastException.
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
