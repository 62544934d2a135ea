// Stand-in for Google Play services basement (not served): only what the app calls.
package com.google.android.gms.common.util;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
