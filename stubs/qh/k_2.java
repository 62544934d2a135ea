// Stand-in for a kotlinx-coroutines internal type (obfuscated name: a cancellable continuation), only the members
// that app/media2/EventDispatcher.kt calls.
package qh;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Forwards to the continuation it wraps; f cancels it. */
public class k_2<T> implements Continuation<T> {
    private final Continuation<T> delegate;

    public k_2(Continuation<T> delegate) {
        this.delegate = delegate;
    }

    public boolean f(Throwable cause) {
        delegate.resumeWith(ResultKt.createFailure(cause != null ? cause : new CancellationException("Continuation was cancelled")));
        return true;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
