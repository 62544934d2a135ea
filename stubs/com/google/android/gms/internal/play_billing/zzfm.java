// Stand-in for Play Billing's internal event-context proto (obfuscated name, not served): only what the app calls.
package com.google.android.gms.internal.play_billing;

public final class zzfm {
}
