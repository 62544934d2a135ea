/*
 * Wraps the default executor thread factory and only renames each new thread, numbering from 1 in
 * creation order; the atomic counter keeps numbers distinct when several threads are created at
 * once.
 */
package app.logging;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadFactory that names its threads "PlayBillingLibrary-" followed by a running number.
 */
public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        thread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
        return thread;
    }
}
