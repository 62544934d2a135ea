package com.inmobi.media;

import kotlin.jvm.functions.Function1;

/** A result handed to a callback: a and b pass it to the function they are given. */
public class wa_2 {
    public static void a(Function1 function, wa_2 result) {
        function.invoke(result);
    }

    public static void b(Function1 function, wa_2 result) {
        function.invoke(result);
    }
}
