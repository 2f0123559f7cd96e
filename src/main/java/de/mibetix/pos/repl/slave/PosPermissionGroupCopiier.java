/*
 * Supplies the PosPermissionGroup-specific hooks for copying rows between satellite and planet.
 * Each side gets its own reader, built from the shared key map. Satellite and planet rows are
 * compared by the bean's isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosPermissionGroup;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PosPermissionGroupCopiier extends AbstractRowCopiier {

  public PosPermissionGroupCopiier(final HttpObjClient satellite, final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues)
      throws TransactException {
    super(satellite, planet, keyValues);
  }

  @Override
  protected AbstractRowReader createPlanetReader(final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final PosPermissionGroup row = new PosPermissionGroup();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    row.setCompanyNo((Integer) keyValues.get("company_no"));
    return new PosPermissionGroupReader(planet, planet.getUrl(), row);
  }

  @Override
  protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final PosPermissionGroup row = new PosPermissionGroup();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    return new AllPosPermissionGroupReader(satellite, satellite.getUrl(), row);
  }

  @Override
  protected boolean isEqual(final TRow satelliteRow, final TRow planetRow) {
    return ((PosPermissionGroup) satelliteRow).isEqual((PosPermissionGroup) planetRow);
  }

}
