package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.CustomerRole;
import de.mibetix.pos.db.replication.RepReadPlanetCustomerRoleChanges;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TransactException;

/**
 * Reads the customer roles that the planet has changed for this POS.
 */
public class PlanetCustomerRoleChangesReader extends AbstractPlanetChangesReader<CustomerRole> {

   /**
    * CustomerRole as type argument and RepReadPlanetCustomerRoleChanges as transaction must stay
    * paired; no other transaction is accepted.
    */
   public PlanetCustomerRoleChangesReader(HttpObjClient client, String url, RepReadPlanetCustomerRoleChanges transaction) throws TransactException {
      super(client, url, transaction);
   }
}
