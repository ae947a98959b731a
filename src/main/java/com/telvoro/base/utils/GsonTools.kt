/*
 * Parses a JSON object into a map that keeps insertion order.
 */
package com.telvoro.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonTools {
    /**
     * json 对象转 Map，保持键的原有顺序
     */
    fun jsonToMaps(json: String?): Map<String?, Any?> =
        Gson().fromJson(json, object : TypeToken<LinkedHashMap<String?, Any?>>() {}.type) ?: emptyMap()
}
