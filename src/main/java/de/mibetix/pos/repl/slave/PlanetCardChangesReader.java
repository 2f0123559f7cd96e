package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.RepCard;
import de.mibetix.pos.db.replication.RepReadPlanetCardChanges;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TransactException;

/**
 * Reads the card rows that the planet has changed for this POS.
 */
public class PlanetCardChangesReader extends AbstractPlanetChangesReader<RepCard> {

   /**
    * RepCard as type argument and RepReadPlanetCardChanges as transaction must stay paired; no
    * other transaction type is accepted.
    */
   public PlanetCardChangesReader(HttpObjClient client, String url, RepReadPlanetCardChanges transaction) throws TransactException {
      super(client, url, transaction);
   }
}
