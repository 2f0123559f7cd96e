/*
 * Syncs the PointsOfSale rows of one tenant and POS code from the planet to the satellite. The
 * AbstractRowCopiier base class gets a PointsOfSaleReader for each client, both keyed from one
 * keyValues map, and an isEqual for two PointsOfSale rows.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PointsOfSale;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Syncs the row of this POS from the planet to the satellite.
 */
public class PointsOfSaleCopiier extends AbstractRowCopiier {

   public PointsOfSaleCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new PointsOfSaleReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new PointsOfSaleReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      return ((PointsOfSale) sRow).isEqual((PointsOfSale) pRow);
   }

   /**
    * pos_cd is cast to String while tenant_no is cast to Integer. A map holding pos_cd as a number
    * would throw ClassCastException here.
    */
   private static PointsOfSale key(LinkedHashMap<String, Object> keyValues) {
      PointsOfSale key = new PointsOfSale();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setPosCd((String) keyValues.get("pos_cd"));
      return key;
   }
}
