package com.cyratra.tv.sports

import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData

/**
 * Mapeia event.key → bool "tem canal IPTV aberto pra esse evento?".
 * Critérios em cascata:
 *  1. Mapa manual (AstraEnginePrefs.sportsManualChannelMap), se o canal estiver entre os canais ao vivo
 *  2. Nome do broadcast (normalizado, 3+ caracteres) contido no nome do canal
 *  3. Palavras-chave de canais conhecidos por liga/esporte
 *  4. Palavras-chave dos dois times contidas no nome do canal
 */
fun buildChannelMatchMap(
    events: List<SportsEngine.SportEvent>,
    liveChannels: List<MediaItemData>,
    sportChannels: List<MediaItemData>,
): Map<String, Boolean> {
    // With no events or no live channels the result is empty, so callers get no key at all instead
    // of false for each event.
    if (events.isEmpty() || liveChannels.isEmpty()) return emptyMap()
    // This set holds channel ids, so a manual override matches by id and never by name.
    val liveNamesIndex = HashSet<String>(liveChannels.size).also { s -> liveChannels.forEach { s.add(it.id) } }
    // Indexa nomes dos canais Sports+LiveTV pra match rápido.
    val sportCh = if (sportChannels.isNotEmpty()) sportChannels else liveChannels.take(300)
    val sportNormalized = sportCh.map { SportsEngine.normalize(it.name) }

    val manualMap = AstraEnginePrefs.sportsManualChannelMap
    val out = HashMap<String, Boolean>(events.size)
    for (event in events) {
        // 1) Override manual
        val manualId = manualMap[event.key]
        // A manual channel that is no longer live does not force true; the event falls through to
        // the automatic criteria.
        if (manualId != null && liveNamesIndex.contains(manualId)) {
            out[event.key] = true
            continue
        }
        // 2) Broadcast match
        var hit = false
        if (event.broadcasts.isNotEmpty()) {
            // Broadcast names shorter than 3 characters after normalizing are dropped, so very
            // short names cannot match many channels.
            val broadcastsNorm = event.broadcasts.map { SportsEngine.normalize(it) }.filter { it.length >= 3 }
            for (cn in sportNormalized) {
                if (broadcastsNorm.any { cn.contains(it) }) { hit = true; break }
            }
        }
        if (hit) { out[event.key] = true; continue }

        // 3) Liga → canais conhecidos
        val needle = when {
            // The first matching branch wins, and leaguePath prefixes are checked before sportKey.
            // Any channel containing a keyword counts, whatever the event.
            event.leaguePath.startsWith("soccer/bra") -> listOf("premiere", "sportv", "globo", "caze", "record")
            event.leaguePath.startsWith("soccer/conmebol") -> listOf("espn", "paramount", "globo", "sbt")
            event.leaguePath.startsWith("soccer/uefa") -> listOf("tnt", "space", "max", "espn", "sbt")
            event.sportKey == "basketball" -> listOf("nba", "espn", "prime", "band")
            event.sportKey == "nfl" -> listOf("nfl", "espn", "rede tv")
            event.sportKey == "ufc" -> listOf("ufc", "combate", "fight")
            event.sportKey == "f1" -> listOf("band", "f1", "formula", "sportv")
            event.sportKey == "tennis" -> listOf("espn", "sportv", "tennis")
            else -> listOf("espn", "sportv", "dazn", "tnt")
        }
        for (kw in needle) {
            if (sportNormalized.any { n -> n.contains(kw) }) { hit = true; break }
        }
        if (hit) { out[event.key] = true; continue }

        // 4) Times: o nome do canal precisa conter uma palavra de cada time
        if (!event.solo && event.home.name.isNotBlank() && event.away.name.isNotBlank()) {
            // Both teams must match words in the same channel name. Solo events or a blank team
            // name stay false.
            val homeKw = SportsEngine.teamKeywords(event.home)
            val awayKw = SportsEngine.teamKeywords(event.away)
            for (cn in sportNormalized) {
                if (homeKw.any { SportsEngine.containsWord(cn, it) } &&
                    awayKw.any { SportsEngine.containsWord(cn, it) }
                ) { hit = true; break }
            }
        }
        // An event key repeated in the list is overwritten by its later result.
        out[event.key] = hit
    }
    return out
}
