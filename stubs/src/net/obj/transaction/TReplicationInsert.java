/*
 * Stand-in for the maker's framework class of the same name: the insert that replication sends.
 */
package net.obj.transaction;

public class TReplicationInsert extends TInsert {

   private static final long serialVersionUID = 1L;
}
