// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

/** An ad unit's test details. */
public class d2_2 {
}
