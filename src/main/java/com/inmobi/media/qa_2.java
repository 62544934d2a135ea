package com.inmobi.media;

import kotlin.jvm.functions.Function1;

/** Delivers a wa_2 or pa_2 result to its callback. */
public class qa_2 {
    public static void a(Function1 function, wa_2 result) {
        function.invoke(result);
    }

    public static void a(Function1 function, pa_2 result) {
        function.invoke(result);
    }
}
