/*
 * Copies ExternalVoucherOrigin rows between a satellite and a planet client by giving
 * AbstractRowCopiier a reader for each side and a row comparison. The planet reader is scoped to
 * one tenant, company and department, the satellite reader only to the tenant, so the two sides
 * are read at different widths.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ExternalVoucherOrigin;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ExternalVoucherOriginsCopiier extends AbstractRowCopiier {

    public ExternalVoucherOriginsCopiier(HttpObjClient satellite, HttpObjClient planet,
            LinkedHashMap<String, Object> keyValues) throws TransactException {

        super(satellite, planet, keyValues);

    }

    @Override
    protected AbstractRowReader createPlanetReader(final HttpObjClient planet,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        ExternalVoucherOrigin key = new ExternalVoucherOrigin();
        // Each value is cast to Integer; a value of another type throws ClassCastException, and an
        // absent one becomes null.
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new ExternalVoucherOriginsReader(planet, planet.getUrl(), key);
    }

    @Override
    protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        ExternalVoucherOrigin key = new ExternalVoucherOrigin();
        // Only the tenant number is set on the satellite key.
        key.setTenantNo((Integer) keyValues.get("tenant_no"));

        return new AllExternalVoucherOriginsReader(satellite, satellite.getUrl(), key);
    }

    @Override
    protected boolean isEqual(final TRow sRow, final TRow pRow) {

        // Both arguments are cast to ExternalVoucherOrigin, and the bean decides what counts as
        // equal.
        return ((ExternalVoucherOrigin) sRow).isEqual((ExternalVoucherOrigin) pRow);
    }
}
