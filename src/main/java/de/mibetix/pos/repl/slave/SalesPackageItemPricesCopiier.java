/*
 * Supplies the SalesPackageItemPrice-specific hooks for copying rows between a satellite and a
 * planet. The planet is read with a four-part key through SalesPackageItemPriceReader. The
 * satellite is read by tenant only through AllSalesPackageItemPriceReader. The bean's isEqual
 * decides whether two rows match.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesPackageItemPrice;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class SalesPackageItemPricesCopiier extends AbstractRowCopiier {

  public SalesPackageItemPricesCopiier(final HttpObjClient satellite, final HttpObjClient planet,
      final LinkedHashMap<String, Object> keyValues) throws TransactException {
    super(satellite, planet, keyValues);
  }

  @Override
  protected AbstractRowReader createPlanetReader(final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final SalesPackageItemPrice row = new SalesPackageItemPrice();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    row.setCompanyNo((Integer) keyValues.get("company_no"));
    row.setDepartmentNo((Integer) keyValues.get("department_no"));
    row.setMarketNo((Integer) keyValues.get("market_no"));
    return new SalesPackageItemPriceReader(planet, planet.getUrl(), row);
  }

  @Override
  protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final SalesPackageItemPrice row = new SalesPackageItemPrice();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    return new AllSalesPackageItemPriceReader(satellite, satellite.getUrl(), row);
  }

  @Override
  protected boolean isEqual(final TRow satelliteRow, final TRow planetRow) {
    return ((SalesPackageItemPrice) satelliteRow).isEqual((SalesPackageItemPrice) planetRow);
  }

}
