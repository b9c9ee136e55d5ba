package com.app.vpnapplication.objects

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The house ads: other apps, each with "name", "package" and its tracking "code".
 */
object HomeAds {
    val ads = mutableListOf<Map<String, String>>()

    fun initialize() = ApiCaller.INSTANCE.getAds("") { content, _ ->
        if (content != null) {
            ads.clear()
            ads.addAll(Gson().fromJson<List<Map<String, String>>>(content, object : TypeToken<List<Map<String, String>>>() {}.type))
        }
    }
}
