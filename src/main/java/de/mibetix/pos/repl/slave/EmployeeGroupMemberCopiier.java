/*
 * Sets up a copier for EmployeeGroupMember rows keyed by tenant and company. The base copier gets
 * one EmployeeGroupMemberReader per side, built from the same key map, and compares the rows
 * through EmployeeGroupMember.isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.EmployeeGroupMember;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the company's employee group members from the planet to the satellite.
 */
public class EmployeeGroupMemberCopiier extends AbstractRowCopiier {

   public EmployeeGroupMemberCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // The reader takes its URL from the planet client it queries.
      return new EmployeeGroupMemberReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      // A separate key bean is built for the satellite reader, so no key state is shared between
      // the sides.
      return new EmployeeGroupMemberReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be EmployeeGroupMember beans, or the casts throw ClassCastException.
      return ((EmployeeGroupMember) sRow).isEqual((EmployeeGroupMember) pRow);
   }

   /**
    * tenant_no and company_no must be Integer values; an absent entry gives null, and a value of
    * another type fails its cast.
    */
   private static EmployeeGroupMember key(LinkedHashMap<String, Object> keyValues) {
      EmployeeGroupMember key = new EmployeeGroupMember();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
