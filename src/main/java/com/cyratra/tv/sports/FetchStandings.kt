/*
 * Downloads a league's standings from the ESPN site API, parses them into rows and keeps non-empty
 * results in a shared cache.
 */
package com.cyratra.tv.sports

import com.cyratra.tv.data.AstraEnginePrefs
import okhttp3.Request

/** Classificação da liga, com cache de 5 min por leaguePath. */
suspend fun fetchStandings(leaguePath: String): List<SportsEngine.StandingRow> {
    val now = System.currentTimeMillis()
    // A cached entry younger than 300 000 ms is returned at once, with no network call.
    SportsEngine.standingsCache[leaguePath]?.let { e ->
        if (now - e.first < 300_000L) return e.second
    }
    val rows = try {
        val req = Request.Builder()
            .url("https://site.api.espn.com/apis/v2/sports/$leaguePath/standings")
            .header("User-Agent", AstraEnginePrefs.effectiveUserAgent())
            .build()
        SportsEngine.fastHttp.newCall(req).execute().use { res ->
            if (!res.isSuccessful) emptyList()
            else SportsEngine.parseStandings(res.body?.string().orEmpty())
        }
    } catch (_: Throwable) { emptyList<SportsEngine.StandingRow>() }
    // Empty results, including failed or unsuccessful requests, are never cached, so the next call
    // tries the request again.
    if (rows.isNotEmpty()) SportsEngine.standingsCache[leaguePath] = Pair(now, rows)
    return rows
}
