/*
 * Stand-in for the maker's framework helper class of the same name; only the member the engine
 * calls.
 */
package net.obj.util;

public class Utils {

   public static Long coalesce(Long a, Long b) {
      return a != null ? a : b;
   }
}
