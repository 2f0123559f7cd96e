/*
 * Syncs one tenant's ItemRevenueAccount rows from the planet to the satellite. The
 * AbstractRowCopiier base class gets an ItemRevenueAccountReader for each client, each built from
 * the same keyValues map, and an isEqual that delegates to the row type's own comparison.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemRevenueAccount;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the tenant's item revenue accounts from the planet to the satellite.
 */
public class ItemRevenueAccountCopiier extends AbstractRowCopiier {

   public ItemRevenueAccountCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new ItemRevenueAccountReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new ItemRevenueAccountReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both arguments are cast, so either row being of another type throws ClassCastException.
      return ((ItemRevenueAccount) sRow).isEqual((ItemRevenueAccount) pRow);
   }

   /**
    * For {tenant_no=3} the key holds tenant 3. Other map entries are ignored, and a value that is
    * not an Integer fails the cast.
    */
   private static ItemRevenueAccount key(LinkedHashMap<String, Object> keyValues) {
      ItemRevenueAccount key = new ItemRevenueAccount();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
