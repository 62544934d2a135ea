/*
 * Lets Gson read a JSON object of string keys to integer lists.
 */
package com.dorberia.pentabitessentials.ads_manager.custom_ads

import com.google.gson.reflect.TypeToken

class FailOverNetworkMapType : TypeToken<Map<String, List<Int>>>()
