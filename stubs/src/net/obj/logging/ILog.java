/*
 * Stand-in for the maker's framework logging interface of the same name.
 */
package net.obj.logging;

public interface ILog {

   void log(String message);

   void log(String message, Throwable t);
}
