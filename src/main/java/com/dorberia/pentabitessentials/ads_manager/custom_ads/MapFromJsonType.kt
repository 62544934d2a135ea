/*
 * Captures Map<String, List<String>> so Gson builds that nested type, not raw maps.
 */
package com.dorberia.pentabitessentials.ads_manager.custom_ads

import com.google.gson.reflect.TypeToken

class MapFromJsonType : TypeToken<Map<String, List<String>>?>()
