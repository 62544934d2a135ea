// Stand-in for a Pangle SDK internal type (ByteDance, obfuscated name, not served): only what the app calls.
package com.bytedance.sdk.component.adexpress.dynamic.ZZv;

import com.bytedance.sdk.openadsdk.oX.Og.pA;

/** A dynamic template; it keeps its SDK value in a text holder. */
public class omh {
    private final pA value = new pA();

    public pA SGo() {
        return value;
    }
}
