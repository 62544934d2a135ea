/*
 * Pools.Pool that wraps a SynchronizedPool. acquire hands back a pooled object or, when the pool
 * is empty, makes a new one with the factory. release runs the resetter and then offers the object
 * back to the pool. Objects that implement Poolable have their PoolStatus released flag cleared on
 * acquire and set on release.
 */
package pool.factory;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {
    public final ObjectFactory factory;
    public final ItemConsumer resetter;
    public final Pools.SynchronizedPool pool;

    public FactoryPool(Pools.SynchronizedPool pool,
                ObjectFactory factory,
                ItemConsumer resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object obj = pool.acquire();
        if (obj == null) {
            obj = factory.create();
            // New objects are logged only when the VERBOSE level is enabled for the "FactoryPools"
            // tag.
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + obj.getClass());
            }
        }
        if (obj instanceof Poolable) {
            ((Poolable) obj).getPoolStatus().released = false;
        }
        return obj;
    }

    @Override
    public final boolean release(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getPoolStatus().released = true;
        }
        // The resetter runs even when the pool is full and release returns false, so a dropped
        // object is still reset.
        resetter.accept(obj);
        return pool.release(obj);
    }
}
