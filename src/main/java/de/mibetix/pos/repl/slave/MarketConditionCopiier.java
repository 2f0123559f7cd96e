/*
 * Syncs the MarketCondition rows of one tenant and market from the planet to the satellite. The
 * AbstractRowCopiier base class receives a MarketConditionReader for each client, both keyed from
 * the same keyValues map, and an isEqual for two MarketCondition rows.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.MarketCondition;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the conditions of this market from the planet to the satellite.
 */
public class MarketConditionCopiier extends AbstractRowCopiier {

   public MarketConditionCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new MarketConditionReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new MarketConditionReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      return ((MarketCondition) sRow).isEqual((MarketCondition) pRow);
   }

   /**
    * Reads tenant_no and market_no from the map, each as an Integer. For {tenant_no=7,
    * market_no=4} both sides are filtered to tenant 7, market 4. Any other entries are ignored.
    */
   private static MarketCondition key(LinkedHashMap<String, Object> keyValues) {
      MarketCondition key = new MarketCondition();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setMarketNo((Integer) keyValues.get("market_no"));
      return key;
   }
}
