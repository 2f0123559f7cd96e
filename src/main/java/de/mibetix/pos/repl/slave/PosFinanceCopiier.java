/*
 * Supplies the PosFinance-specific hooks for copying rows between a satellite client and a planet
 * client. The planet side is read through PosFinanceReader, filtered on tenant and POS code. The
 * satellite side is read through AllPosFinanceReader, filtered on tenant only. Rows from the two
 * sides are compared with the bean's own isEqual.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosFinance;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PosFinanceCopiier extends AbstractRowCopiier {

  public PosFinanceCopiier(final HttpObjClient satellite, final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    super(satellite, planet, keyValues);
  }

  @Override
  protected AbstractRowReader createPlanetReader(final HttpObjClient planet, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final PosFinance posFinance = new PosFinance();
    posFinance.setTenantNo((Integer) keyValues.get("tenant_no"));
    posFinance.setPosCd((String) keyValues.get("pos_cd"));
    return new PosFinanceReader(planet, planet.getUrl(), posFinance);
  }

  @Override
  protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite, final LinkedHashMap<String, Object> keyValues) throws TransactException {
    final PosFinance posFinance = new PosFinance();
    posFinance.setTenantNo((Integer) keyValues.get("tenant_no"));
    return new AllPosFinanceReader(satellite, satellite.getUrl(), posFinance);
  }

  @Override
  protected boolean isEqual(final TRow satelliteRow, final TRow planetRow) {
    return ((PosFinance) satelliteRow).isEqual((PosFinance) planetRow);
  }

}
