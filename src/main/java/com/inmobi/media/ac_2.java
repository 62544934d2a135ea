package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

/** An SDK task that is handed an intent to handle in a context. */
public class ac_2 {
    public static void a(Intent intent, Context context) {
    }
}
