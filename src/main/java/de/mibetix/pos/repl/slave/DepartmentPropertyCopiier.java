/*
 * Supplies AbstractRowCopiier with the two readers and the row comparison it needs to copy
 * DepartmentProperty rows. The planet side is read for one tenant, company and department, while
 * the satellite key carries only the tenant number.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.DepartmentProperty;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class DepartmentPropertyCopiier extends AbstractRowCopiier {

    public DepartmentPropertyCopiier(HttpObjClient satellite, HttpObjClient planet,
            LinkedHashMap<String, Object> keyValues) throws TransactException {

        super(satellite, planet, keyValues);

    }

    @Override
    protected AbstractRowReader createPlanetReader(final HttpObjClient planet,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        // The map values are cast to Integer, so a value stored as another type throws
        // ClassCastException, and a missing entry leaves the field null.
        DepartmentProperty key = new DepartmentProperty();
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new DepartmentPropertyReader(planet, planet.getUrl(), key);
    }

    @Override
    protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        // Only tenant_no is copied onto this key; company_no and department_no from keyValues stay
        // unset for the satellite reader.
        DepartmentProperty key = new DepartmentProperty();
        key.setTenantNo((Integer) keyValues.get("tenant_no"));

        return new AllDepartmentPropertyReader(satellite, satellite.getUrl(), key);
    }

    @Override
    protected boolean isEqual(final TRow sRow, final TRow pRow) {

        // Both rows must be DepartmentProperty instances; the bean's own isEqual decides whether
        // they match.
        return ((DepartmentProperty) sRow).isEqual((DepartmentProperty) pRow);
    }
}
