package com.dorberia.pentabitessentials.ads_manager;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassing keeps Map<String, String> at runtime so Gson can deserialize into it.
 */
class AdsManager$7 extends TypeToken<Map<String, String>> {
        public AdsManager$7() {
        }
    }
