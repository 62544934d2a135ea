// Stand-in for a kotlin-reflect metadata internal (obfuscated name: a type table), only what the app calls.
package gg;

import java.util.List;

/** The types of a declaration: c holds the presence bits (bit 0: e is set), d the types, e the first nullable index. */
public class w0_2 {
    public int c;
    public List d;
    public int e;
}
