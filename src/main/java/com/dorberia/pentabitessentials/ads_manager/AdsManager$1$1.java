package com.dorberia.pentabitessentials.ads_manager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps JsonObject as the generic type Gson reads at runtime.
 */
class AdsManager$1$1 extends TypeToken<JsonObject> {
        public AdsManager$1$1() {
        }
    }
