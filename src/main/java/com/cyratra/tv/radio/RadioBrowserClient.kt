/*
 * Queries the public Radio Browser catalogue over HTTP and turns its JSON station records into
 * RadioStation values. The public suspend functions switch to the IO dispatcher and build query
 * maps. The maps go through requestArray or requestObject into requestText, which tries mirror
 * hosts in order until one returns a 2xx body. Each returned record passes through parseStation,
 * which drops unusable entries. featured adds local name scoring to pick a single best station per
 * alias group and then tops up the list with popular stations.
 */
package com.cyratra.tv.radio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

class RadioBrowserClient {
    /**
     * Appended after the DNS-discovered mirrors, so a request still has hosts to try when
     * discovery yields nothing.
     */
    private val fallbackMirrors = listOf(
        "https://de1.api.radio-browser.info",
        "https://nl1.api.radio-browser.info"
    )

    suspend fun stations(
        scope: RadioScope,
        genre: RadioGenre,
        query: String,
        page: Int,
        pageSize: Int = PAGE_SIZE
    ): List<RadioStation> = withContext(Dispatchers.IO) {
        // A negative page is clamped to zero, and the offset is the page times the page size: page
        // 2 with 48 per page gives offset 96.
        val safePage = page.coerceAtLeast(0)
        val offset = safePage * pageSize
        // A LinkedHashMap keeps the parameters in insertion order in the built query string.
        val params = LinkedHashMap<String, String>()
        val cleanQuery = query.trim()
        if (cleanQuery.isNotBlank()) params["name"] = cleanQuery
        if (scope == RadioScope.BRAZIL) params["countrycode"] = "BR"
        genre.apiTag?.let { params["tag"] = it }
        params["hidebroken"] = "true"
        // Without a search text the results are ranked by popularity (clicks). With one they are
        // ranked by votes, and reverse makes both descending.
        params["order"] = if (cleanQuery.isBlank()) "clickcount" else "votes"
        params["reverse"] = "true"
        params["offset"] = offset.toString()
        params["limit"] = pageSize.toString()

        // Records rejected by parseStation are dropped, and duplicates keep only their first
        // occurrence.
        requestArray("/json/stations/search", params)
            .mapNotNull { parseStation(it) }
            .distinctBy { it.uuid.ifBlank { "${it.name}|${it.streamUrl}" } }
    }

    suspend fun stationByUuid(uuid: String): RadioStation? = withContext(Dispatchers.IO) {
        // A blank uuid returns null without any network call.
        if (uuid.isBlank()) return@withContext null
        requestArray("/json/stations/byuuid", mapOf("uuids" to uuid))
            .firstOrNull()
            ?.let { parseStation(it) }
    }

    suspend fun featured(): List<RadioStation> = withContext(Dispatchers.IO) {
        val queries = listOf(
            listOf("FM O Dia"),
            listOf("Jovem Pan"),
            listOf("Rádio Mania", "Radio Mania"),
            listOf("Transamérica", "Transamerica")
        )
        val picks = ArrayList<RadioStation>(queries.size)
        // Within one group, each alias is searched until one of them yields a candidate. Every
        // candidate is scored against the group's first alias, whichever alias found it.
        queries.forEach { aliases ->
            var best: RadioStation? = null
            aliases.forEach { alias ->
                if (best != null) return@forEach
                // A failed request for one alias counts as no candidates, so one bad lookup does
                // not abort the whole featured list.
                val candidates = runCatching {
                    requestArray(
                        "/json/stations/search",
                        linkedMapOf(
                            "name" to alias,
                            "countrycode" to "BR",
                            "hidebroken" to "true",
                            "order" to "clickcount",
                            "reverse" to "true",
                            "limit" to "8"
                        )
                    ).mapNotNull { parseStation(it) }
                }.getOrDefault(emptyList())
                best = chooseBestNameMatch(aliases.first(), candidates)
            }
            best?.let { station ->
                if (picks.none { it.uuid == station.uuid }) picks += station
            }
        }
        // Fill the remaining slots with the most clicked Brazilian stations.
        if (picks.size < queries.size) {
            runCatching {
                requestArray(
                    "/json/stations/search",
                    linkedMapOf(
                        "countrycode" to "BR",
                        "hidebroken" to "true",
                        "order" to "clickcount",
                        "reverse" to "true",
                        "limit" to "12"
                    )
                ).mapNotNull { parseStation(it) }
            }.getOrDefault(emptyList()).forEach { station ->
                if (picks.size < 8 && picks.none { it.uuid == station.uuid }) picks += station
            }
        }
        picks.take(8)
    }

    suspend fun countClick(uuid: String): Unit = withContext(Dispatchers.IO) {
        if (uuid.isBlank()) return@withContext
        // Any failure is swallowed, so reporting a click never surfaces an error to the caller.
        runCatching { requestObject("/json/url/${encodePath(uuid)}") }
    }

    private fun chooseBestNameMatch(alias: String, candidates: List<RadioStation>): RadioStation? {
        if (candidates.isEmpty()) return null
        val expected = alias.normalize()
        // Returns the highest-scoring candidate. If several candidates tie, maxByOrNull keeps the
        // first one.
        return candidates.maxByOrNull { station ->
            station.matchScore(expected)
        }
    }

    private fun RadioStation.matchScore(expected: String): Int {
        val actual = name.normalize()
        // Popularity adds at most 500 points because clicks are capped at 50,000 before dividing
        // by 100. This is too little to outweigh the gap between name-match tiers. For example,
        // 12,345 clicks, an exact name, BR, https and a favicon give 123 + 20,000 + 2,000 + 300 +
        // 100 = 22,523.
        var score = minOf(clickCount, 50_000) / 100
        score += when {
            actual == expected -> 20_000
            actual.startsWith(expected) -> 12_000
            actual.contains(expected) -> 8_000
            else -> 0
        }
        if (countryCode.equals("BR", ignoreCase = true)) score += 2_000
        if (streamUrl.startsWith("https://")) score += 300
        if (favicon.isNotBlank()) score += 100
        return score
    }

    private fun String.normalize(): String {
        // Strips the listed Portuguese accents and collapses every other run of non-alphanumerics
        // into one space, so "Rádio  Mania!" becomes "radio mania".
        return lowercase()
            .replace("á", "a")
            .replace("à", "a")
            .replace("ã", "a")
            .replace("â", "a")
            .replace("é", "e")
            .replace("ê", "e")
            .replace("í", "i")
            .replace("ó", "o")
            .replace("ô", "o")
            .replace("õ", "o")
            .replace("ú", "u")
            .replace("ç", "c")
            .replace(Regex("[^a-z0-9]+"), " ")
            .trim()
    }

    private fun candidateMirrors(): List<String> {
        val dynamic = runCatching {
            // Resolves the round-robin name and reverse-looks-up each address. An address without
            // a reverse name comes back as an IP literal and fails the suffix check.
            java.net.InetAddress.getAllByName("all.api.radio-browser.info")
                .mapNotNull { address ->
                    val host = address.canonicalHostName.lowercase(Locale.ROOT)
                    if (host.endsWith(".api.radio-browser.info") && host != "all.api.radio-browser.info") host else null
                }
                .distinct()
                .map { "https://$it" }
        }.getOrDefault(emptyList())
        // Shuffling spreads load across mirrors. Discovered hosts come first, and distinct removes
        // a fallback host that was also discovered.
        return (dynamic.shuffled() + fallbackMirrors.shuffled()).distinct()
    }

    private fun parseStation(json: JSONObject): RadioStation? {
        // A missing lastcheckok counts as OK. Only an explicit 0 rejects the record.
        if (json.optInt("lastcheckok", 1) == 0) return null
        val uuid = json.optString("stationuuid").trim()
        val name = json.optString("name").trim()
        val resolvedUrl = json.optString("url_resolved").trim()
        val rawUrl = json.optString("url").trim()
        // The resolved URL wins over the raw one. Whichever is used must be non-blank and http or
        // https, or the record is discarded.
        val streamUrl = if (resolvedUrl.isNotBlank()) resolvedUrl else rawUrl
        if (name.isBlank() || streamUrl.isBlank()) return null
        if (!streamUrl.startsWith("http://") && !streamUrl.startsWith("https://")) return null
        // Records without a uuid get a synthetic id built from the name and stream URL.
        val id = uuid.ifBlank { "$name|$streamUrl" }
        val homepage = json.optString("homepage").trim()
        val favicon = json.optString("favicon").trim()
            .takeIf { it.startsWith("http://") || it.startsWith("https://") } ?: ""
        val tags = json.optString("tags")
            .split(',')
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .take(12)
        val countryCode = json.optString("countrycode").trim()
        val state = json.optString("state").trim()
        val language = json.optString("language").trim()
        val codec = json.optString("codec").trim()
        val bitrate = json.optInt("bitrate")
        val votes = json.optInt("votes")
        val clickCount = json.optInt("clickcount")
        // A stream counts as HLS if the API flags it or its URL mentions an .m3u8 playlist.
        val hls = json.optInt("hls", 0) == 1 || streamUrl.contains(".m3u8", ignoreCase = true)
        return RadioStation(
            id,
            name,
            streamUrl,
            homepage,
            favicon,
            tags,
            countryCode,
            state,
            language,
            codec,
            bitrate,
            votes,
            clickCount,
            hls
        )
    }

    private fun requestArray(path: String, params: Map<String, String>): List<JSONObject> {
        return JSONArray(requestText(path, params)).let { array ->
            List(array.length()) { index -> array.optJSONObject(index) }.filterNotNull()
        }
    }

    private fun requestObject(path: String): JSONObject {
        return JSONObject(requestText(path, emptyMap()))
    }

    private fun requestText(path: String, params: Map<String, String>): String {
        val query = params.entries.joinToString("&") { (key, value) ->
            "${key.urlEncode()}=${value.urlEncode()}"
        }
        // Holds the most recent failure so it can become the cause of the final exception.
        var lastError: Throwable? = null
        // Try each mirror in turn until one answers successfully.
        for (base in candidateMirrors()) {
            try {
                val url = buildString {
                    append(base)
                    append(path)
                    if (query.isNotBlank()) {
                        append('?')
                        append(query)
                    }
                }
                val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    connectTimeout = 6_000
                    readTimeout = 10_000
                    instanceFollowRedirects = true
                    setRequestProperty("User-Agent", USER_AGENT)
                    setRequestProperty("Accept", "application/json")
                    setRequestProperty("Accept-Encoding", "identity")
                }
                try {
                    val code = connection.responseCode
                    // A non-2xx status throws inside the try, so it is caught below and the next
                    // mirror is tried.
                    if (code !in 200..299) {
                        error("Radio Browser HTTP $code")
                    }
                    return BufferedReader(InputStreamReader(connection.inputStream, StandardCharsets.UTF_8)).use { it.readText() }
                } finally {
                    connection.disconnect()
                }
            } catch (t: Throwable) {
                lastError = t
            }
        }
        // Reached only when every mirror failed. The exception carries the last mirror's error as
        // its cause.
        throw IllegalStateException("Não foi possível acessar o catálogo de rádios.", lastError)
    }

    private fun encodePath(value: String): String =
        value.urlEncode().replace("+", "%20")

    private fun String.urlEncode(): String =
        URLEncoder.encode(this, StandardCharsets.UTF_8.name())

    companion object {
        // Default page size for stations, exposed publicly for callers' paging.
        const val PAGE_SIZE = 48
        private const val USER_AGENT = "Astra4K-Radio/1.8.6"
    }
}
