/*
 * Stores favorite stations as one JSON array string in private SharedPreferences, newest first and
 * capped at 150. Every call reads the full list fresh through favorites(), and each change
 * rewrites the whole array through saveFavorites, so nothing is cached in memory.
 */
package com.cyratra.tv.radio

import android.content.Context
import org.json.JSONArray

class RadioPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("astra4k_radio", Context.MODE_PRIVATE)

    fun favorites(): List<RadioStation> {
        val json = prefs.getString(KEY_FAVORITES, "[]").orEmpty()
        // Unparseable JSON gives an empty list, while non-object entries and entries that fromJson
        // rejects are skipped one by one, so one bad entry doesn't drop the others.
        return runCatching {
            val array = JSONArray(json)
            buildList {
                for (index in 0 until array.length()) {
                    val item = array.optJSONObject(index) ?: continue
                    runCatching { RadioStation.fromJson(item) }.getOrNull()?.let(::add)
                }
            }
        }.getOrDefault(emptyList())
    }

    fun isFavorite(uuid: String): Boolean = favorites().any { it.uuid == uuid }

    /**
     * Returns the new state. Additions go to the front and overflow is trimmed from the end, so
     * adding a 151st station drops the oldest.
     */
    fun toggleFavorite(station: RadioStation): Boolean {
        val current = favorites().toMutableList()
        val existingIndex = current.indexOfFirst { it.uuid == station.uuid }
        val isNowFavorite = if (existingIndex >= 0) {
            current.removeAt(existingIndex)
            false
        } else {
            current.add(0, station)
            while (current.size > MAX_FAVORITES) current.removeAt(current.lastIndex)
            true
        }
        saveFavorites(current)
        return isNowFavorite
    }

    /**
     * Replaces an existing entry in its position; an unknown uuid writes nothing.
     */
    fun updateFavoriteMetadata(station: RadioStation) {
        val current = favorites().toMutableList()
        val index = current.indexOfFirst { it.uuid == station.uuid }
        if (index >= 0) {
            current[index] = station
            saveFavorites(current)
        }
    }

    private fun saveFavorites(list: List<RadioStation>) {
        val array = JSONArray()
        list.forEach { array.put(it.toJson()) }
        // apply() writes to disk asynchronously, but the next favorites() call already sees the
        // new value.
        prefs.edit().putString(KEY_FAVORITES, array.toString()).apply()
    }

    private companion object {
        private const val KEY_FAVORITES = "favorites_v1"
        private const val MAX_FAVORITES = 150
    }
}
