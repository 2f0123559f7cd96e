/*
 * Supplies a two-column filter for reading Location rows from a planet or satellite client.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Location;
import de.mibetix.pos.db.replication.TFilterView;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

/**
 * Reads the Location rows of the key's tenant and location.
 */
public class LocationReader extends AbstractRowReader {

   public LocationReader(HttpObjClient client, String url, TRow key) throws TransactException {
      super(client, url, Location.class.getName(), key);
   }

   @Override
   public void setKey(TFilterView tv, TRow k) {
      // The key must be a Location. Both tenant_no and location_no go into the filter, so the
      // tenant's rows for other locations are left out.
      Location key = (Location) k;
      tv.addKeyValue("tenant_no", key.getTenantNo());
      tv.addKeyValue("location_no", key.getLocationNo());
   }
}
