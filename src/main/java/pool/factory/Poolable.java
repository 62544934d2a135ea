/*
 * Implemented by pooled objects whose PoolStatus FactoryPool marks on acquire and release.
 */
package pool.factory;

public interface Poolable {
    PoolStatus getPoolStatus();
}
