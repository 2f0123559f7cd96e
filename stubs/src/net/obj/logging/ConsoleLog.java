/*
 * Stand-in for the maker's framework logger of the same name: timestamped lines on standard
 * output.
 */
package net.obj.logging;

import java.util.Date;

public class ConsoleLog implements ILog {

   public void log(String message) {
      System.out.println(new Date() + " " + message);
   }

   public void log(String message, Throwable t) {
      log(message + ": " + t);
      t.printStackTrace(System.out);
   }
}
