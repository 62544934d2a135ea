// Stand-in for AdColony's ad event (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

public class u2_2 {
}
