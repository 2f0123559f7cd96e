package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.CustomerGroup;
import de.mibetix.pos.db.replication.RepReadPlanetCustomerGroupChanges;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TransactException;

/**
 * Reads the customer groups that the planet has changed for this POS.
 */
public class PlanetCustomerGroupChangesReader extends AbstractPlanetChangesReader<CustomerGroup> {

   /**
    * CustomerGroup as type argument and RepReadPlanetCustomerGroupChanges as transaction must stay
    * paired; no other transaction type is accepted here.
    */
   public PlanetCustomerGroupChangesReader(HttpObjClient client, String url, RepReadPlanetCustomerGroupChanges transaction) throws TransactException {
      super(client, url, transaction);
   }
}
