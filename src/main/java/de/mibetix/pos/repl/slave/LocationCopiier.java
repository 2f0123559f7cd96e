/*
 * Brings the Location rows for one tenant and location number from the planet to the satellite. It
 * hands the AbstractRowCopiier base class a LocationReader for each client and an isEqual for two
 * Location rows.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Location;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the location of this POS from the planet to the satellite.
 */
public class LocationCopiier extends AbstractRowCopiier {

   public LocationCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new LocationReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new LocationReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      return ((Location) sRow).isEqual((Location) pRow);
   }

   /**
    * Needs both tenant_no and location_no in the map as Integer values. For {tenant_no=7,
    * location_no=2} the key limits both readers to tenant 7, location 2.
    */
   private static Location key(LinkedHashMap<String, Object> keyValues) {
      Location key = new Location();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setLocationNo((Integer) keyValues.get("location_no"));
      return key;
   }
}
