/*
 * Lets Gson read a JSON object into a Map of String to Int.
 */
package com.dorberia.pentabitessentials.ads_manager.custom_ads

import com.google.gson.reflect.TypeToken

class NetworkOnAdFormatMapType : TypeToken<Map<String, Int>>()
