/*
 * Reads EcashTerminal rows for one tenant and POS code through the given client.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.EcashTerminal;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public class EcashTerminalReader extends AbstractRowReader {

    public EcashTerminalReader(HttpObjClient client, String url, TRow key) throws TransactException {

        super(client, url, EcashTerminal.class.getName(), key);
    }

    @Override
    public void setKey(final TFilterView tv, final TRow key) {

        // The filter gets two values, tenant_no and pos_cd, both read from the key after casting
        // it to EcashTerminal.
        tv.addKeyValue("tenant_no", ((EcashTerminal) key).getTenantNo());
        tv.addKeyValue("pos_cd", ((EcashTerminal) key).getPosCd());

    }
}
