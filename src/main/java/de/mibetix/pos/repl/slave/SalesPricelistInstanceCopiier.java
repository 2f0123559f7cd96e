/*
 * Wires SalesPricelistInstance into AbstractRowCopiier: the two create methods build one
 * SalesPricelistInstanceReader per side on that client's own URL, both filtered by a single key
 * row, and isEqual compares a satellite instance with a planet instance through the bean's
 * isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesPricelistInstance;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the instances of the business unit's sales price list from the planet to the satellite.
 */
public class SalesPricelistInstanceCopiier extends AbstractRowCopiier {

   public SalesPricelistInstanceCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesPricelistInstanceReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesPricelistInstanceReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be SalesPricelistInstance instances, or the casts throw ClassCastException.
      return ((SalesPricelistInstance) sRow).isEqual((SalesPricelistInstance) pRow);
   }

   private static SalesPricelistInstance key(LinkedHashMap<String, Object> keyValues) {
      SalesPricelistInstance key = new SalesPricelistInstance();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      // The key uses the same two columns as SalesPricelistCopiier, so tenant 3 with list 7
      // selects every instance row of that one list on each side; a missing entry yields null, and
      // a non-Integer value throws ClassCastException.
      key.setSalesPricelistId((Integer) keyValues.get("sales_pricelist_id"));
      return key;
   }
}
