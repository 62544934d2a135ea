package pooling;

/**
 * An empty entry handed out by a pool's factory.
 */
public final class PoolEntry {
}
