package de.mibetix.pos.repl.slave;

import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

import net.obj.client.HttpObjClient;
import net.obj.transaction.IAsyncResultListener;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;
import net.obj.transaction.Transaction;

/**
 * Runs one change-reading transaction on the planet in its constructor and keeps the rows it
 * returned, in their order.
 */
public abstract class AbstractPlanetChangesReader<R extends TRow> implements IAsyncResultListener {

   /**
    * Field initializers run before the constructor body, so the list already exists when execute
    * delivers results during construction.
    */
   private final Vector<R> rows = new Vector<R>();

   public AbstractPlanetChangesReader(HttpObjClient client, String url, Transaction transaction) throws TransactException {
      client.execute(url, transaction, this);
   }

   @SuppressWarnings("unchecked")
   public boolean processResult(Serializable result) throws IOException {
      // Results that are not rows are ignored.
      if (result instanceof TRow) {
         // The cast is unchecked. A row of another type is accepted here and fails only where a
         // caller reads it as R.
         rows.add((R) result);
      }
      return false;
   }

   /** The rows read, or null when the planet sent none. */
   public Vector<R> getRows() {
      // Callers must treat null as "no rows", because an empty list is never returned.
      return rows.isEmpty() ? null : rows;
   }
}
