/*
 * Copies PaymentItem rows by plugging a planet reader, a satellite reader and a comparison into
 * AbstractRowCopiier. Both readers are keyed on the same tenant, company and department numbers;
 * PaymentItemReader serves the planet side and AllPaymentItemReader the satellite side.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PaymentItem;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class PaymentItemCopiier extends AbstractRowCopiier {

    public PaymentItemCopiier(HttpObjClient satellite, HttpObjClient planet,
            LinkedHashMap<String, Object> keyValues) throws TransactException {

        super(satellite, planet, keyValues);

    }

    @Override
    protected AbstractRowReader createPlanetReader(final HttpObjClient planet,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        PaymentItem key = new PaymentItem();
        // These are Integer casts, so a value of another type throws ClassCastException and an
        // absent key yields null.
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new PaymentItemReader(planet, planet.getUrl(), key);
    }

    @Override
    protected AbstractRowReader createSatelliteReader(final HttpObjClient satellite,
            final LinkedHashMap<String, Object> keyValues) throws TransactException {

        // A separate key with the same three numbers is built for the satellite reader.
        PaymentItem key = new PaymentItem();
        key.setTenantNo((Integer) keyValues.get("tenant_no"));
        key.setCompanyNo((Integer) keyValues.get("company_no"));
        key.setDepartmentNo((Integer) keyValues.get("department_no"));

        return new AllPaymentItemReader(satellite, satellite.getUrl(), key);
    }

    @Override
    protected boolean isEqual(final TRow sRow, final TRow pRow) {

        // Equality is delegated to PaymentItem.isEqual after both rows are cast.
        return ((PaymentItem) sRow).isEqual((PaymentItem) pRow);
    }
}
