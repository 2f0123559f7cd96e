/*
 * Copies one tenant's Profession rows from the planet to the satellite by giving the
 * AbstractRowCopiier base class a ProfessionReader for each client and an isEqual for two
 * Profession rows.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Profession;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the tenant's professions from the planet to the satellite.
 */
public class ProfessionCopiier extends AbstractRowCopiier {

   public ProfessionCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new ProfessionReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // Builds a second key rather than reusing the planet one, with the same tenant_no.
      return new ProfessionReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      return ((Profession) sRow).isEqual((Profession) pRow);
   }

   /**
    * Only tenant_no is used, and it must be an Integer. Every other map entry is ignored.
    */
   private static Profession key(LinkedHashMap<String, Object> keyValues) {
      Profession key = new Profession();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      return key;
   }
}
