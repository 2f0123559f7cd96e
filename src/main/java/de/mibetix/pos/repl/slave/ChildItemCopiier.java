/*
 * Replicates ChildItem rows from planet to satellite for the tenant, company and department given
 * in keyValues. The planet is read with ChildItemReader and the satellite with AllChildItemReader.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ChildItem;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ChildItemCopiier extends AbstractRowCopiier {

   
   
   
   public ChildItemCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      ChildItem key = new ChildItem();
      key.setTenantNo((Integer)keyValues.get("tenant_no"));
      key.setCompanyNo((Integer)keyValues.get("company_no"));
      key.setDepartmentNo((Integer)keyValues.get("department_no"));
      
      return new ChildItemReader(planetClient, planetClient.getUrl(), key);
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      ChildItem key = new ChildItem();
      key.setTenantNo((Integer)keyValues.get("tenant_no"));
      key.setCompanyNo((Integer)keyValues.get("company_no"));
      key.setDepartmentNo((Integer)keyValues.get("department_no"));
      
      // AllChildItemReader filters on tenant_no alone, so the company and department set above do
      // not narrow the satellite read. copy then deletes any satellite row of the tenant that the
      // planet reader did not return.
      return new AllChildItemReader(satelliteClient, satelliteClient.getUrl(), key);
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Compares through ChildItem.isEqual. A false result makes copy send an update.
      return ((ChildItem)sRow).isEqual((ChildItem)pRow);
   }
   
   
   
}
