package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.db.replication.TFilterView;
import de.mibetix.pos.db.replication.TUpdateCntUseFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the contacts of the key's tenant whose update count lies above the key's, in update order.
 */
public class ContactReader extends AbstractRowReader {

   public ContactReader(final HttpObjClient client, final String url, final TRow row) throws TransactException {
      super(client, url, Contact.class.getName(), row);
   }

   @Override
   public void setKey(final TFilterView tv, final TRow row) {
      // tv must be a TUpdateCntUseFilterView, as built in read. A plain TFilterView makes the cast
      // on the next line throw ClassCastException.
      tv.addKeyValue("tenant_no", ((Contact) row).getTenantNo());
      ((TUpdateCntUseFilterView) tv).setUpdateCnt(((Contact) row).getUpdateCnt());
   }

   /** Overridden so that setKey receives a TUpdateCntUseFilterView. */
   @Override
   protected void read(final HttpObjClient client, final String url, final String clsName, final TRow row) throws TransactException {
      final TUpdateCntUseFilterView tv = new TUpdateCntUseFilterView(clsName);
      // The filter must be complete before execute sends it.
      setKey(tv, row);
      client.execute(url, tv, this);
   }
}
