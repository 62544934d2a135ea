package support;

import java.util.concurrent.atomic.AtomicInteger;

import app.ui.binding.MultiHolder;

/**
 * A function over a MultiHolder, chosen by kind. Kind 8: the next id of a class registry (MultiHolder kind 14,
 * whose secondary is the id counter), one per call.
 */
public final class ComputeFunction {
    public final MultiHolder holder;
    public final int kind;

    public ComputeFunction(MultiHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public Object invoke(Object key) {
        if (kind != 8) {
            throw new IllegalStateException("no function of kind " + kind);
        }
        return ((AtomicInteger) holder.secondary).getAndIncrement();
    }
}
