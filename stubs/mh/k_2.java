// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package mh;

import java.util.ArrayList;

/** A list that is usually small. */
public class k_2 extends ArrayList<Object> {
}
