/*
 * Stand-in for the maker's framework interface of the same name: takes the results of a call
 * one at a time; returning true stops the delivery.
 */
package net.obj.transaction;

import java.io.IOException;
import java.io.Serializable;

public interface IAsyncResultListener {

   boolean processResult(Serializable result) throws IOException;
}
