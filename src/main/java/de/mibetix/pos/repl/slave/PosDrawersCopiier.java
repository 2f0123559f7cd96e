/*
 * Brings the PosDrawer rows of one tenant and POS code from the planet to the satellite. It hands
 * the AbstractRowCopiier base class a PosDrawerReader for each client and an isEqual for two
 * PosDrawer rows.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosDrawer;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the cash drawers of the POS from the planet to the satellite.
 */
public class PosDrawersCopiier extends AbstractRowCopiier {

   public PosDrawersCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new PosDrawerReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new PosDrawerReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows are cast to PosDrawer before they are compared.
      return ((PosDrawer) sRow).isEqual((PosDrawer) pRow);
   }

   /**
    * Takes tenant_no as an Integer and pos_cd as a String. For {tenant_no=7, pos_cd="K1"} both
    * sides are filtered to that tenant and POS code. Any other entries are ignored.
    */
   private static PosDrawer key(LinkedHashMap<String, Object> keyValues) {
      PosDrawer key = new PosDrawer();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setPosCd((String) keyValues.get("pos_cd"));
      return key;
   }
}
