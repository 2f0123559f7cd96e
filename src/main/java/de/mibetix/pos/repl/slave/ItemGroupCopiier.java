/*
 * Moves one tenant's ItemGroup rows from the planet to the satellite. The AbstractRowCopiier base
 * class gets an ItemGroupReader for each client, both keyed from the same map, and an isEqual that
 * compares two ItemGroup rows.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemGroup;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the tenant's item groups from the planet to the satellite.
 */
public class ItemGroupCopiier extends AbstractRowCopiier {

   public ItemGroupCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new ItemGroupReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new ItemGroupReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows are cast to ItemGroup, so a row of another type throws ClassCastException rather
      // than comparing unequal.
      return ((ItemGroup) sRow).isEqual((ItemGroup) pRow);
   }

   /**
    * Takes only tenant_no from the map, which must hold an Integer under that name.
    */
   private static ItemGroup key(LinkedHashMap<String, Object> keyValues) {
      ItemGroup key = new ItemGroup();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
