// Stand-in for a Pangle SDK internal type (ByteDance, obfuscated name, not served): only what the app calls.
package com.bytedance.sdk.openadsdk.oX.Og;

/** Holds one text value. */
public class pA {
    private String value;

    public void Og(String value) {
        this.value = value;
    }

    public String Og() {
        return value;
    }
}
