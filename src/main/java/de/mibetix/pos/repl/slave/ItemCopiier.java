/*
 * Brings one tenant's Item rows from the planet side to the satellite side by handing the
 * AbstractRowCopiier base class an ItemReader for each client and a type-specific row comparison.
 * Both readers come from the same keyValues map, so both sides are filtered on the same tenant_no.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Item;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the tenant's items from the planet to the satellite.
 */
public class ItemCopiier extends AbstractRowCopiier {

   public ItemCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new ItemReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new ItemReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      return ((Item) sRow).isEqual((Item) pRow);
   }

   /**
    * Only tenant_no is read from the map. For {tenant_no=7} the key carries 7, and both readers
    * filter on tenant_no = 7. A value that is not an Integer throws ClassCastException.
    */
   private static Item key(LinkedHashMap<String, Object> keyValues) {
      Item key = new Item();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
