package com.dorberia.pentabitessentials.logs_manager;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<String> generic type for Gson deserialization.
class StringListTypeToken extends TypeToken<List<String>> {
}
