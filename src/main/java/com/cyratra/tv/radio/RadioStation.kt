/*
 * Station record from the radio directory that round-trips through org.json: toJson writes every
 * field under its property name and fromJson reads them back, requiring id, name and streamUrl and
 * defaulting the rest. subtitle joins state, country and a codec-with-bitrate part with " • ",
 * skipping blank parts; for example state "", country "BR", codec "AAC" and bitrate 0 give "BR •
 * AAC". uuid returns the same value as id.
 */
package com.cyratra.tv.radio

import org.json.JSONArray
import org.json.JSONObject

/** Uma estação do diretório de rádios. [id] é o uuid do diretório (ou "nome|url" sem uuid). */
data class RadioStation(
    val id: String,
    val name: String,
    val streamUrl: String,
    val homepage: String = "",
    val favicon: String = "",
    val tags: List<String> = emptyList(),
    val countryCode: String = "",
    val state: String = "",
    val language: String = "",
    val codec: String = "",
    val bitrate: Int = 0,
    val votes: Int = 0,
    val clickCount: Int = 0,
    val hls: Boolean = false,
) {
    /**
     * Returns id unchanged, so for a station stored with a "nome|url" id this is that composite
     * string.
     */
    val uuid: String
        get() = id

    /** Linha de apoio: local e formato, ex. "São Paulo • BR • MP3 128 kbps". */
    val subtitle: String
        get() = listOf(
            state,
            countryCode,
            listOf(codec, if (bitrate > 0) "$bitrate kbps" else "").filter { it.isNotBlank() }.joinToString(" "),
        ).filter { it.isNotBlank() }.joinToString(" • ")

    /**
     * Tags are written as a JSON array of strings in list order, matching what fromJson reads
     * back.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("name", name)
        .put("streamUrl", streamUrl)
        .put("homepage", homepage)
        .put("favicon", favicon)
        .put("tags", JSONArray(tags))
        .put("countryCode", countryCode)
        .put("state", state)
        .put("language", language)
        .put("codec", codec)
        .put("bitrate", bitrate)
        .put("votes", votes)
        .put("clickCount", clickCount)
        .put("hls", hls)

    companion object {
        fun fromJson(json: JSONObject): RadioStation {
            // tags is optional: when absent the list has size 0, so the lambda with tags!! never
            // runs. getString throws if id, name or streamUrl is missing, while the optional
            // fields fall back to "", 0 or false.
            val tags = json.optJSONArray("tags")
            return RadioStation(
                id = json.getString("id"),
                name = json.getString("name"),
                streamUrl = json.getString("streamUrl"),
                homepage = json.optString("homepage"),
                favicon = json.optString("favicon"),
                tags = List(tags?.length() ?: 0) { tags!!.optString(it) },
                countryCode = json.optString("countryCode"),
                state = json.optString("state"),
                language = json.optString("language"),
                codec = json.optString("codec"),
                bitrate = json.optInt("bitrate"),
                votes = json.optInt("votes"),
                clickCount = json.optInt("clickCount"),
                hls = json.optBoolean("hls"),
            )
        }
    }
}
