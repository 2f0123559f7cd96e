/*
 * Supplies the SalesVoucherValue-specific hooks for copying rows between a satellite and a planet.
 * The planet side filters on tenant, company and department through SalesVoucherValueReader. The
 * satellite side filters on tenant only through AllSalesVoucherValueReader. Matching rows are
 * detected with the bean's isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesVoucherValue;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class SalesVoucherValueCopiier extends AbstractRowCopiier {

  public SalesVoucherValueCopiier(final HttpObjClient satellite, final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues)
      throws TransactException {
    super(satellite, planet, keyValues);
  }

  @Override
  protected AbstractRowReader createPlanetReader(final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final SalesVoucherValue row = new SalesVoucherValue();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    row.setCompanyNo((Integer) keyValues.get("company_no"));
    row.setDepartmentNo((Integer) keyValues.get("department_no"));
    return new SalesVoucherValueReader(planet, planet.getUrl(), row);
  }

  @Override
  protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final SalesVoucherValue row = new SalesVoucherValue();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    return new AllSalesVoucherValueReader(satellite, satellite.getUrl(), row);
  }

  @Override
  protected boolean isEqual(final TRow satelliteRow, final TRow planetRow) {
    return ((SalesVoucherValue) satelliteRow).isEqual((SalesVoucherValue) planetRow);
  }

}
