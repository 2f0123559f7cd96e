/*
 * Copies one tenant's ItemPurchaseGroup rows from the planet to the satellite by giving the
 * AbstractRowCopiier base class a reader for each client and an isEqual for two such rows. Both
 * readers get keys built from one keyValues map, so planet and satellite are read with the same
 * tenant_no filter.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemPurchaseGroup;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the tenant's item purchase groups from the planet to the satellite.
 */
public class ItemPurchaseGroupCopiier extends AbstractRowCopiier {

   public ItemPurchaseGroupCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new ItemPurchaseGroupReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new ItemPurchaseGroupReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      return ((ItemPurchaseGroup) sRow).isEqual((ItemPurchaseGroup) pRow);
   }

   /**
    * A fresh key is built on every call, so the two readers never share one key object. Only
    * tenant_no is used, and it must be an Integer.
    */
   private static ItemPurchaseGroup key(LinkedHashMap<String, Object> keyValues) {
      ItemPurchaseGroup key = new ItemPurchaseGroup();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
