/*
 * Lets AbstractRowCopiier copy ItemReportCategory rows by supplying a planet reader, a satellite
 * reader and an equality check. Both readers get a key with the same tenant, company and
 * department numbers; only the reader class differs, with ItemReportCategoryReader on the planet
 * side and AllItemReportCategoryReader on the satellite side.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemReportCategory;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ItemReportCategoryCopiier extends AbstractRowCopiier {

    public ItemReportCategoryCopiier(HttpObjClient satellite, HttpObjClient planet,
            LinkedHashMap<String, Object> keyValues) throws TransactException {

        super(satellite, planet, keyValues);

    }

    @Override
    protected AbstractRowReader createPlanetReader(final HttpObjClient planet,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        ItemReportCategory key = new ItemReportCategory();
        // Each value is cast from Object to Integer; a non-Integer value throws
        // ClassCastException, and a missing entry sets null.
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new ItemReportCategoryReader(planet, planet.getUrl(), key);
    }

    @Override
    protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        // A separate key object with identical field values is built for the satellite side, so
        // the planet key is not shared.
        ItemReportCategory key = new ItemReportCategory();
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new AllItemReportCategoryReader(satellite, satellite.getUrl(), key);
    }

    @Override
    protected boolean isEqual(final TRow sRow, final TRow pRow) {

        // Both rows must be ItemReportCategory instances, or the casts throw ClassCastException.
        return ((ItemReportCategory) sRow).isEqual((ItemReportCategory) pRow);
    }
}
