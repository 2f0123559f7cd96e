/*
 * Copies PosEsafe rows by giving AbstractRowCopiier a planet reader, a satellite reader and a
 * comparison. Both readers are keyed on the same tenant number and POS code; PosEsafeReader serves
 * the planet side and AllPosEsafeReader the satellite side.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosEsafe;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PosEsafeCopiier extends AbstractRowCopiier {

    public PosEsafeCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues)
            throws TransactException {

        super(satellite, planet, keyValues);

    }

    @Override
    protected AbstractRowReader createPlanetReader(final HttpObjClient planet,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        PosEsafe key = new PosEsafe();
        // tenant_no must be an Integer and pos_cd a String in the map, or the casts throw
        // ClassCastException.
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setPosCd((String) keyValues.get("pos_cd"));

        return new PosEsafeReader(planet, planet.getUrl(), key);
    }

    @Override
    protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        PosEsafe key = new PosEsafe();
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setPosCd((String) keyValues.get("pos_cd"));

        return new AllPosEsafeReader(satellite, satellite.getUrl(), key);
    }

    @Override
    protected boolean isEqual(final TRow sRow, final TRow pRow) {

        // Both rows are cast to PosEsafe and compared with the bean's isEqual.
        return ((PosEsafe) sRow).isEqual((PosEsafe) pRow);
    }
}
