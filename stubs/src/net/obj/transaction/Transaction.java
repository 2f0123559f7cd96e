/*
 * Stand-in for the maker's framework class of the same name: a unit of work that the client
 * sends, serialized, to a server, where execute runs against the server's store.
 */
package net.obj.transaction;

import java.io.Serializable;

import net.obj.server.ObjStore;

public abstract class Transaction implements Serializable {

   private static final long serialVersionUID = 1L;

   public abstract Object execute(ObjStore store) throws TransactException;
}
