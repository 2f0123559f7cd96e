/*
 * Copies ItemReportGroup rows through AbstractRowCopiier. The planet side is read with
 * ItemReportGroupReader and the satellite side with AllItemReportGroupReader, and rows are matched
 * by the bean's isEqual. Both readers are keyed by the same tenant, company and department numbers
 * from keyValues.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemReportGroup;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ItemReportGroupCopiier extends AbstractRowCopiier {

    public ItemReportGroupCopiier(HttpObjClient satellite, HttpObjClient planet,
            LinkedHashMap<String, Object> keyValues) throws TransactException {

        super(satellite, planet, keyValues);

    }

    @Override
    protected AbstractRowReader createPlanetReader(final HttpObjClient planet,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        ItemReportGroup key = new ItemReportGroup();
        // tenant_no, company_no and department_no must be Integer values in the map, or the casts
        // throw ClassCastException.
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new ItemReportGroupReader(planet, planet.getUrl(), key);
    }

    @Override
    protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        // The satellite key carries the same three numbers as the planet key.
        ItemReportGroup key = new ItemReportGroup();
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new AllItemReportGroupReader(satellite, satellite.getUrl(), key);
    }

    @Override
    protected boolean isEqual(final TRow sRow, final TRow pRow) {

        // A row of another type throws ClassCastException, and equality is whatever
        // ItemReportGroup.isEqual defines.
        return ((ItemReportGroup) sRow).isEqual((ItemReportGroup) pRow);
    }
}
