/*
 * Wires VoucherDefinition into AbstractRowCopiier: both create methods put a
 * VoucherDefinitionReader on one side's client and URL, the readers share a key row built from the
 * map, and isEqual compares a satellite definition with a planet definition through the bean's
 * isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.VoucherDefinition;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Copies the company's voucher definitions from the planet to the satellite.
 */
public class VoucherDefinitionCopiier extends AbstractRowCopiier {

   public VoucherDefinitionCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      super(satellite, planet, keyValues);
   }

   @Override
   protected AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new VoucherDefinitionReader(planetClient, planetClient.getUrl(), key(keyValues));
   }

   @Override
   protected AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException {
      return new VoucherDefinitionReader(satelliteClient, satelliteClient.getUrl(), key(keyValues));
   }

   @Override
   protected boolean isEqual(TRow sRow, TRow pRow) {
      // Both rows must be VoucherDefinition instances, or the casts throw ClassCastException.
      return ((VoucherDefinition) sRow).isEqual((VoucherDefinition) pRow);
   }

   private static VoucherDefinition key(LinkedHashMap<String, Object> keyValues) {
      VoucherDefinition key = new VoucherDefinition();
      key.setTenantNo((Integer) keyValues.get("tenant_no"));
      // tenant_no 2 with company_no 4, for example, selects every voucher definition of that
      // company on each side; a missing entry yields null, and a non-Integer value throws
      // ClassCastException.
      key.setCompanyNo((Integer) keyValues.get("company_no"));
      return key;
   }
}
