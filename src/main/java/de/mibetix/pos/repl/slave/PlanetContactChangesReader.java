package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.db.replication.RepReadPlanetContactChanges;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TransactException;

/**
 * Reads the contacts that the planet has changed for this POS.
 */
public class PlanetContactChangesReader extends AbstractPlanetChangesReader<Contact> {

   /**
    * Contact as type argument and RepReadPlanetContactChanges as transaction must stay paired; no
    * other transaction is accepted.
    */
   public PlanetContactChangesReader(HttpObjClient client, String url, RepReadPlanetContactChanges transaction) throws TransactException {
      super(client, url, transaction);
   }
}
