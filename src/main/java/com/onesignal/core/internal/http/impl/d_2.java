package com.onesignal.core.internal.http.impl;

/**
 * Extra request options for HttpClient: the key under which a GET answer is cached (null: not
 * cached).
 */
public class d_2 {
    public final String cacheKey;

    public d_2(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
