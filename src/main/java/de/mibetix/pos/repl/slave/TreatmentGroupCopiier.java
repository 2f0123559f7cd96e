/*
 * Supplies the TreatmentGroup-specific hooks for copying rows between a satellite and a planet.
 * Both sides are keyed by tenant and POS code. The planet is read through TreatmentGroupReader and
 * the satellite through AllTreatmentGroupReader. Rows are compared by the bean's isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.TreatmentGroup;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class TreatmentGroupCopiier extends AbstractRowCopiier {

  public TreatmentGroupCopiier(final HttpObjClient satellite, final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues)
      throws TransactException {
    super(satellite, planet, keyValues);
  }

  @Override
  protected AbstractRowReader createPlanetReader(final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final TreatmentGroup row = new TreatmentGroup();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    row.setPosCd((String) keyValues.get("pos_cd"));
    return new TreatmentGroupReader(planet, planet.getUrl(), row);
  }

  @Override
  protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final TreatmentGroup row = new TreatmentGroup();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    row.setPosCd((String) keyValues.get("pos_cd"));
    return new AllTreatmentGroupReader(satellite, satellite.getUrl(), row);
  }

  @Override
  protected boolean isEqual(final TRow satelliteRow, final TRow planetRow) {
    return ((TreatmentGroup) satelliteRow).isEqual((TreatmentGroup) planetRow);
  }

}
