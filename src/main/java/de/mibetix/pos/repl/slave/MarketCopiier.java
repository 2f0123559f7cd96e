/*
 * Copies the Market rows of one tenant and market number from the planet to the satellite. It
 * hands the AbstractRowCopiier base class a MarketReader for each client and an isEqual for two
 * Market rows.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Market;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the market of this business unit from the planet to the satellite.
 */
public class MarketCopiier extends AbstractRowCopiier {

   public MarketCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new MarketReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new MarketReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // A row of another type throws ClassCastException here.
      return ((Market) sRow).isEqual((Market) pRow);
   }

   /**
    * Uses the same two map entries as MarketConditionCopiier, tenant_no and market_no, both cast
    * to Integer. A value that is not an Integer throws ClassCastException.
    */
   private static Market key(LinkedHashMap<String, Object> keyValues) {
      Market key = new Market();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setMarketNo((Integer) keyValues.get("market_no"));
      return key;
   }
}
