package pool.factory;

import analytics.AdsSdkHelper;

import androidx.core.util.Pools;

public abstract class FactoryPools {
    // Handed to every pool created here; runs on each released object.
    public static final AdsSdkHelper resetter = new AdsSdkHelper(1);

    /**
     * size caps how many released objects are kept, and releases beyond it are dropped.
     * SynchronizedPool rejects a size of zero or less.
     */
    public static FactoryPool createPool(int size, ObjectFactory objectFactory) {
        return new FactoryPool(new Pools.SynchronizedPool(size), objectFactory, resetter);
    }

}
