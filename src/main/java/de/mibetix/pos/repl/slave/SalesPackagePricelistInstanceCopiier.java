/*
 * Supplies the SalesPackagePricelistInstance-specific hooks for copying rows between a satellite
 * and a planet. The planet is queried by tenant, company and department through
 * SalesPackagePricelistInstanceReader. The satellite is queried by tenant only through
 * AllSalesPackagePricelistInstanceReader. Rows are compared by the bean's isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesPackagePricelistInstance;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class SalesPackagePricelistInstanceCopiier extends AbstractRowCopiier {

  public SalesPackagePricelistInstanceCopiier(final HttpObjClient satellite, final HttpObjClient planet,
      final LinkedHashMap<String, Object> keyValues) throws TransactException {
    super(satellite, planet, keyValues);
  }

  @Override
  protected AbstractRowReader createPlanetReader(final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final SalesPackagePricelistInstance row = new SalesPackagePricelistInstance();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    row.setCompanyNo((Integer) keyValues.get("company_no"));
    row.setDepartmentNo((Integer) keyValues.get("department_no"));
    return new SalesPackagePricelistInstanceReader(planet, planet.getUrl(), row);
  }

  @Override
  protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final SalesPackagePricelistInstance row = new SalesPackagePricelistInstance();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    return new AllSalesPackagePricelistInstanceReader(satellite, satellite.getUrl(), row);
  }

  @Override
  protected boolean isEqual(final TRow satelliteRow, final TRow planetRow) {
    return ((SalesPackagePricelistInstance) satelliteRow).isEqual((SalesPackagePricelistInstance) planetRow);
  }

}
