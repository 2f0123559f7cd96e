/*
 * Plugs EcashTerminal rows into AbstractRowCopiier by building a planet reader and a satellite
 * reader and comparing rows with the bean's isEqual. Both readers get the same tenant number and
 * POS code, unlike the copiiers here that narrow one side to the tenant alone.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.EcashTerminal;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class EcashTerminalCopiier extends AbstractRowCopiier {

    public EcashTerminalCopiier(HttpObjClient satellite, HttpObjClient planet,
            LinkedHashMap<String, Object> keyValues) throws TransactException {

        super(satellite, planet, keyValues);

    }

    @Override
    protected AbstractRowReader createPlanetReader(final HttpObjClient planet,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        EcashTerminal key = new EcashTerminal();
        // tenant_no must map to an Integer and pos_cd to a String, or these casts throw
        // ClassCastException.
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setPosCd((String) keyValues.get("pos_cd"));

        return new EcashTerminalReader(planet, planet.getUrl(), key);
    }

    @Override
    protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        // The satellite key repeats the planet key field for field; only the reader class differs.
        EcashTerminal key = new EcashTerminal();
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setPosCd((String) keyValues.get("pos_cd"));

        return new AllEcashTerminalReader(satellite, satellite.getUrl(), key);
    }

    @Override
    protected boolean isEqual(final TRow sRow, final TRow pRow) {

        // Rows of any other type throw ClassCastException on these casts.
        return ((EcashTerminal) sRow).isEqual((EcashTerminal) pRow);
    }
}
