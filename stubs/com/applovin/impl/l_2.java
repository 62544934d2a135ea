// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

/** A debugger ad unit. */
public class l_2 {
}
