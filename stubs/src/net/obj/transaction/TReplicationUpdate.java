/*
 * Stand-in for the maker's framework class of the same name: the update that replication sends.
 */
package net.obj.transaction;

public class TReplicationUpdate extends TUpdate {

   private static final long serialVersionUID = 1L;
}
