// Stand-in for Google DataTransport's CCT backend factory (not served): only what the app calls.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
