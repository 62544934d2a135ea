// Stand-in for AdColony's event receiver (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

public interface v3_2<T> {
    void a(T event);
}
