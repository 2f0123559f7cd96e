/*
 * Stand-in for the maker's framework class of the same name, which no registry serves:
 * the checked exception that transactions and the HTTP client throw.
 */
package net.obj.transaction;

public class TransactException extends Exception {

   private static final long serialVersionUID = 1L;

   public TransactException(String message) {
      super(message);
   }

   public TransactException(String message, Throwable cause) {
      super(message, cause);
   }
}
