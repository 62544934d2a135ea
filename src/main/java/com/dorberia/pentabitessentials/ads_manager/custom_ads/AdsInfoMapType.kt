/*
 * Captures the nested map type, keyed by ad format, for Gson deserialization.
 */
package com.dorberia.pentabitessentials.ads_manager.custom_ads

import com.google.gson.reflect.TypeToken
import ads.format.AdFormat

class AdsInfoMapType : TypeToken<Map<AdFormat, Map<String, List<String>>>?>()
