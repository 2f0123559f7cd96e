/*
 * Wires SalesPricelist into AbstractRowCopiier: each create method wraps one side's client and URL
 * in a SalesPricelistReader, both readers share a key row built from the map, and isEqual defers
 * to the bean's comparison.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesPricelist;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the sales price list of the business unit from the planet to the satellite.
 */
public class SalesPricelistCopiier extends AbstractRowCopiier {

   public SalesPricelistCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesPricelistReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesPricelistReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be SalesPricelist instances, or the casts throw ClassCastException.
      return ((SalesPricelist) sRow).isEqual((SalesPricelist) pRow);
   }

   private static SalesPricelist key(LinkedHashMap<String, Object> keyValues) {
      SalesPricelist key = new SalesPricelist();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      // Two columns make up the key, so one copier covers one price list; for example tenant_no 3
      // and sales_pricelist_id 7 limit each side to rows holding exactly those two values. A
      // missing entry yields null, and a non-Integer value throws ClassCastException.
      key.setSalesPricelistId((Integer) keyValues.get("sales_pricelist_id"));
      return key;
   }
}
