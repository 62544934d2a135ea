// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

/** A request whose answer goes to a callback. */
public class q4_2 {
    public String lastAnswer;

    /** Receives the answer. */
    public interface d_2 {
        void a(String answer);
    }
}
