/*
 * Syncs the SalesCredit rows of one tenant and company from the planet to the satellite. The
 * AbstractRowCopiier base class is given a SalesCreditReader for each client, both keyed from the
 * same keyValues map, and an isEqual for two SalesCredit rows.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesCredit;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the company's sales credits from the planet to the satellite.
 */
public class SalesCreditCopiier extends AbstractRowCopiier {

   public SalesCreditCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesCreditReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new SalesCreditReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Either row being of another type throws ClassCastException.
      return ((SalesCredit) sRow).isEqual((SalesCredit) pRow);
   }

   /**
    * Reads tenant_no and company_no, both as Integer. For {tenant_no=7, company_no=1} both readers
    * filter on tenant 7, company 1.
    */
   private static SalesCredit key(LinkedHashMap<String, Object> keyValues) {
      SalesCredit key = new SalesCredit();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
