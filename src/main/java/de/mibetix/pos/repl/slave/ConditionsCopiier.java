/*
 * Sets up a copier for Condition rows keyed by tenant and company. The base copier receives both
 * clients and the key map, asks this class for one ConditionReader per side, and compares
 * satellite rows with planet rows through Condition.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Condition;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the company's conditions from the planet to the satellite.
 */
public class ConditionsCopiier extends AbstractRowCopiier {

   public ConditionsCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // The reader is given the planet client's own URL, so the client alone decides where the
      // query goes.
      return new ConditionReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // key(keyValues) is called again here, so the two readers never share one key bean.
      return new ConditionReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      return ((Condition) sRow).isEqual((Condition) pRow);
   }

   /**
    * An absent map entry gives null, and a value that is not an Integer fails its cast with
    * ClassCastException.
    */
   private static Condition key(LinkedHashMap<String, Object> keyValues) {
      Condition key = new Condition();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
