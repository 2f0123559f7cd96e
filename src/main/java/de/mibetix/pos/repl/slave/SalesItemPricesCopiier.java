/*
 * Copies the SalesItemPrice rows of one tenant's price list from the planet to the satellite. The
 * AbstractRowCopiier base class receives a SalesItemPriceReader for each client, both keyed from
 * one keyValues map, and an isEqual for two SalesItemPrice rows.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesItemPrice;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the item prices of the business unit's sales price list from the planet to the satellite.
 */
public class SalesItemPricesCopiier extends AbstractRowCopiier {

   public SalesItemPricesCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesItemPriceReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesItemPriceReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      return ((SalesItemPrice) sRow).isEqual((SalesItemPrice) pRow);
   }

   /**
    * Takes tenant_no and sales_pricelist_id from the map, both as Integer. For {tenant_no=7,
    * sales_pricelist_id=12} only price list 12 of tenant 7 is read on either side. Other entries
    * are ignored.
    */
   private static SalesItemPrice key(LinkedHashMap<String, Object> keyValues) {
      SalesItemPrice key = new SalesItemPrice();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setSalesPricelistId((Integer) keyValues.get("sales_pricelist_id"));
      return key;
   }
}
