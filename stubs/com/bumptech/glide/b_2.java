// Stand-in for Glide's entry point under its minified name (the app calls Glide through it; not served under
// this name): only what the app calls, handing the work to the real Glide on the classpath.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public final Glide glide;

    private b_2(Glide glide) {
        this.glide = glide;
    }

    /** The Glide instance of the context's application. */
    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    /** The request manager tied to the context's lifecycle (activity, or the application). */
    public m_2 e(Context context) {
        return new m_2(Glide.with(context));
    }
}
