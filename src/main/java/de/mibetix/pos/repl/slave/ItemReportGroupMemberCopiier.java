/*
 * Copies ItemReportGroupMember rows by giving AbstractRowCopiier a planet reader, a satellite
 * reader and a row comparison. Both readers are scoped by the same tenant, company and department
 * numbers; the planet side uses ItemReportGroupMemberReader and the satellite side
 * AllItemReportGroupMemberReader.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.ItemReportGroupMember;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class ItemReportGroupMemberCopiier extends AbstractRowCopiier {

    public ItemReportGroupMemberCopiier(HttpObjClient satellite, HttpObjClient planet,
            LinkedHashMap<String, Object> keyValues) throws TransactException {

        super(satellite, planet, keyValues);

    }

    @Override
    protected AbstractRowReader createPlanetReader(final HttpObjClient planet,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        ItemReportGroupMember key = new ItemReportGroupMember();
        // The three map entries are cast to Integer; a wrong type throws ClassCastException, and a
        // missing entry leaves the field null.
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new ItemReportGroupMemberReader(planet, planet.getUrl(), key);
    }

    @Override
    protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        // The same three numbers as the planet key are copied onto a separate
        // ItemReportGroupMember instance.
        ItemReportGroupMember key = new ItemReportGroupMember();
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new AllItemReportGroupMemberReader(satellite, satellite.getUrl(), key);
    }

    @Override
    protected boolean isEqual(final TRow sRow, final TRow pRow) {

        // Both rows must be ItemReportGroupMember instances, and the bean's isEqual decides
        // whether they match.
        return ((ItemReportGroupMember) sRow).isEqual((ItemReportGroupMember) pRow);
    }
}
