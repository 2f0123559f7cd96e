/*
 * Supplies the PosPermission-specific hooks for copying rows between a satellite and a planet. The
 * planet is queried by tenant and company through PosPermissionReader. The satellite is queried by
 * tenant alone through AllPosPermissionReader. Equality is delegated to the bean's isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosPermission;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PosPermissionCopiier extends AbstractRowCopiier {

  public PosPermissionCopiier(final HttpObjClient satellite, final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues)
      throws TransactException {
    super(satellite, planet, keyValues);
  }

  @Override
  protected AbstractRowReader createPlanetReader(final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final PosPermission row = new PosPermission();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    row.setCompanyNo((Integer) keyValues.get("company_no"));
    return new PosPermissionReader(planet, planet.getUrl(), row);
  }

  @Override
  protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final PosPermission row = new PosPermission();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    return new AllPosPermissionReader(satellite, satellite.getUrl(), row);
  }

  @Override
  protected boolean isEqual(final TRow satelliteRow, final TRow planetRow) {
    return ((PosPermission) satelliteRow).isEqual((PosPermission) planetRow);
  }

}
