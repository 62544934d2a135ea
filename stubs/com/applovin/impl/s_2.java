// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

/** An ad request's parameters. */
public class s_2 {
}
