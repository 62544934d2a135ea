// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

public class q4_2$c {
    public static void b(q4_2 request, String answer, q4_2.d_2 callback) {
        request.lastAnswer = answer;
        if (callback != null) {
            callback.a(answer);
        }
    }
}
