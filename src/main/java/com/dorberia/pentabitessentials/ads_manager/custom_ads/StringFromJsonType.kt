/*
 * Supplies String as a reflective Type for Gson-based parsing calls.
 */
package com.dorberia.pentabitessentials.ads_manager.custom_ads

import com.google.gson.reflect.TypeToken

class StringFromJsonType : TypeToken<String>()
