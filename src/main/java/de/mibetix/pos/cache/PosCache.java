package de.mibetix.pos.cache;

/**
 * The POS's cache, handed to the replication engine. The engine calls none of its members.
 */
public class PosCache {
}
