/*
 * Supplies the TreatmentGroupField-specific hooks for copying rows between a satellite and a
 * planet. Each side is keyed by tenant and POS code. The planet is read through
 * TreatmentGroupFieldReader and the satellite through AllTreatmentGroupFieldReader. The bean's
 * isEqual decides equality.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.TreatmentGroupField;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class TreatmentGroupFieldCopiier extends AbstractRowCopiier {

  public TreatmentGroupFieldCopiier(final HttpObjClient satellite, final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues)
      throws TransactException {
    super(satellite, planet, keyValues);
  }

  @Override
  protected AbstractRowReader createPlanetReader(final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final TreatmentGroupField row = new TreatmentGroupField();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    row.setPosCd((String) keyValues.get("pos_cd"));
    return new TreatmentGroupFieldReader(planet, planet.getUrl(), row);
  }

  @Override
  protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final TreatmentGroupField row = new TreatmentGroupField();
    row.setTenantNo((Integer) keyValues.get("tenant_no"));
    row.setPosCd((String) keyValues.get("pos_cd"));
    return new AllTreatmentGroupFieldReader(satellite, satellite.getUrl(), row);
  }

  @Override
  protected boolean isEqual(final TRow satelliteRow, final TRow planetRow) {
    return ((TreatmentGroupField) satelliteRow).isEqual((TreatmentGroupField) planetRow);
  }

}
