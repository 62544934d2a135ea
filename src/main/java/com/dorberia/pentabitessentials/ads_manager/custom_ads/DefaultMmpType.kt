/*
 * Subclassing keeps the List<String> generic type visible to Gson at runtime.
 */
package com.dorberia.pentabitessentials.ads_manager.custom_ads

import com.google.gson.reflect.TypeToken

class DefaultMmpType : TypeToken<List<String>?>()
