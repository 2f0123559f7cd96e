/*
 * Wires SimpleAccount into AbstractRowCopiier: both create methods wrap one side's client and its
 * own URL in a SimpleAccountReader, the two readers share a key row built from the map, and
 * isEqual compares a satellite account with a planet account through the bean's isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SimpleAccount;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the company's simple accounts from the planet to the satellite.
 */
public class SimpleAccountsCopiier extends AbstractRowCopiier {

   public SimpleAccountsCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SimpleAccountReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SimpleAccountReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be SimpleAccount instances, or the casts throw ClassCastException.
      return ((SimpleAccount) sRow).isEqual((SimpleAccount) pRow);
   }

   private static SimpleAccount key(LinkedHashMap<String, Object> keyValues) {
      SimpleAccount key = new SimpleAccount();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      // tenant_no 2 with company_no 4, for example, selects every simple account of that company
      // on each side; a missing entry yields null and a non-Integer value throws
      // ClassCastException.
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
