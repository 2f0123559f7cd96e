/*
 * Sets up a copier for FastInput rows keyed by tenant and POS code. The base copier gets one
 * FastInputReader per side, both built from the same key map, and compares the rows through
 * FastInput.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.FastInput;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the fast input keys of the POS from the planet to the satellite.
 */
public class FastInputCopiier extends AbstractRowCopiier {

   public FastInputCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // The reader takes its URL from the planet client it queries.
      return new FastInputReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // A separate key bean is built for the satellite reader, so the two sides never share one
      // key.
      return new FastInputReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be FastInput beans, or the casts throw ClassCastException.
      return ((FastInput) sRow).isEqual((FastInput) pRow);
   }

   /**
    * tenant_no is cast to Integer and pos_cd to String. An absent entry gives null, and a value of
    * the wrong type fails its cast with ClassCastException.
    */
   private static FastInput key(LinkedHashMap<String, Object> keyValues) {
      FastInput key = new FastInput();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setPosCd((String) keyValues.get("pos_cd"));
      return key;
   }
}
