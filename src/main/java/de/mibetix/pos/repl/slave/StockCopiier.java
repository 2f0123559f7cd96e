/*
 * Wires Stock into AbstractRowCopiier: each create method builds a StockReader on one side's
 * client and URL, both readers take the same three-column key row from the map, and isEqual
 * compares a satellite stock with a planet stock through the bean's isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Stock;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the stocks of this department from the planet to the satellite.
 */
public class StockCopiier extends AbstractRowCopiier {

   public StockCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new StockReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new StockReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be Stock instances, or the casts throw ClassCastException.
      return ((Stock) sRow).isEqual((Stock) pRow);
   }

   private static Stock key(LinkedHashMap<String, Object> keyValues) {
      Stock key = new Stock();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      // All three columns narrow the key, so tenant 1, company 2 and department 5 select only the
      // stocks of that department on each side; a missing entry yields null, and a non-Integer
      // value throws ClassCastException.
      key.setDepartmentNo((Integer) keyValues.get("department_no"));
      return key;
   }
}
