/*
 * Reads an M3U playlist as UTF-8 text and builds a Catalog of live channels, movies and series.
 * Each #EXTINF line's attributes are held until the next non-comment line, which becomes that
 * entry's stream URL. inferType decides the kind from explicit attributes, then from name and
 * group keywords, then from the URL path. Episodes are gathered as SeriesEntry records and, once
 * reading ends, are grouped by a normalized series name into one series item each. Categories are
 * keyed by type plus group slug, and each type's list starts with an "all" entry.
 */
package com.cyratra.tv.data

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URI
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

object M3uParser {

    /**
     * Caps the number of URL lines paired with attributes; reading stops once this many entries
     * are built.
     */
    private const val MAX_ENTRIES = 400_000
    /**
     * Lines longer than this are dropped without being parsed.
     */
    private const val MAX_LINE_CHARS = 16 * 1024

    /**
     * Matches key="value" pairs inside an #EXTINF line; a value cannot contain a double quote.
     */
    private val EXTINF_ATTR = "([A-Za-z0-9_-]+)=\"([^\"]*)\"".toRegex()
    private val YEAR = "(?:19|20)\\d{2}".toRegex()
    private val VOD_YEAR_SUFFIX = "\\s*\\((?:19|20)\\d{2}\\)\\s*$".toRegex()
    /**
     * Season/episode markers such as "Show S01E02 Pilot", which gives series "Show", season 1,
     * episode 2 and title "Pilot"; a T prefix is accepted like S.
     */
    private val P_ST = "(?i)^(.*?)[\\s._-]+[ST](\\d{1,2})[\\s._-]*E(\\d{1,4})(?:[\\s._:–-]+(.*))?$".toRegex()
    private val P_1X = "(?i)^(.*?)[\\s._-]+(\\d{1,2})x(\\d{1,4})(?:[\\s._:–-]+(.*))?$".toRegex()
    /**
     * Handles both "temporada 2 episodio 5" (number after the word, group 2) and "2ª temporada ep
     * 5" (number before the word, group 3).
     */
    private val P_TEMP_EP = "(?i)^(.*?)[\\s._-]+(?:(?:temporada|season|temp)[\\s._-]*(\\d{1,2})|(\\d{1,2})[ªºa-z]?[\\s._-]*(?:temporada|season))[\\s._-]+(?:epis[oó]dio|episode|ep|e)[\\s._-]*(\\d{1,4})(?:[\\s._:–-]+(.*))?$".toRegex()
    private val P_ONLY_EP = "(?i)^(.*?)[\\s._-]+(?:epis[oó]dio|episode|ep)[\\s._-]*(\\d{1,4})(?:[\\s._:–-]+(.*))?$".toRegex()
    /**
     * Strips a trailing season marker such as " - 2ª Temporada", " Season 3" or " T2" from a
     * series name.
     */
    private val SEASON_SUFFIX = "(?i)[\\s._:–-]+(?:(?:\\d{1,2}[ªºa-z]?\\s*(?:temporada|season|temp))|(?:(?:temporada|season|temp)[\\s._-]*\\d{1,2})|(?:t\\s*\\d{1,2}))\\s*$".toRegex()
    /**
     * Used only for type inference: a name with an SxxEyy, NxM or "season N" token is treated as a
     * series episode.
     */
    private val EPISODE_NAME = "(?i)(?:^|[\\s._-])(?:S|T)\\d{1,2}[\\s._-]*E\\d{1,4}(?:$|[\\s._-])|(?:^|[\\s._-])\\d{1,2}x\\d{1,4}(?:$|[\\s._-])|(?:^|[\\s._-])(?:temporada|season)[\\s._-]*\\d{1,2}(?:$|[\\s._-])".toRegex()
    private val SERIES_PATH = "/(series|episodes?)/".toRegex()
    private val MOVIE_PATH = "/(movie|vod|films?)/".toRegex()
    /**
     * Applied after lowercasing, so it matches runs of anything except ASCII lowercase letters,
     * digits and the listed accented letters.
     */
    private val NON_ALNUM = "[^a-z0-9áàãâéêíóôõúç]+".toRegex()

    private val EXPLICIT_TYPE_KEYS = listOf("tvg-type", "type", "media-type", "stream-type")
    private val SERIES_GROUP_WORDS = listOf(
        "series", "séries", "serie", "temporada", "season", "novela", "novelas", "dorama",
        "doramas", "anime", "animes", "desenho", "desenhos", "reality", "minisserie", "minissérie",
    )
    private val MOVIE_GROUP_WORDS = listOf("filme", "filmes", "movie", "movies", "vod", "cinema")
    private val VIDEO_EXTENSIONS = setOf("mp4", "mkv", "avi", "mov", "m4v", "webm")

    /**
     * Returned by parseEpisodeName as series name, season, episode number and episode title.
     */
    data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)

    /**
     * Per-episode record kept during reading; these are merged into series items only after the
     * whole stream is consumed.
     */
    data class SeriesEntry(
        val categoryId: String,
        val categoryName: String,
        val seriesName: String,
        val season: Int,
        val episode: Int,
        val episodeTitle: String,
        val imageUrl: String?,
        val streamUrl: String,
    )

    /**
     * Entries missing a name become "Item N" and entries missing a group fall under "Outros"; the
     * reader is closed by use when the loop ends.
     */
    fun parse(stream: InputStream): Catalog {
        val live = ArrayList<MediaItemData>(4096)
        val movies = ArrayList<MediaItemData>(4096)
        val episodes = ArrayList<SeriesEntry>(4096)
        val categories = LinkedHashMap<Pair<MediaType, String>, MediaCategory>()
        val categoryKeyBySourceName = HashMap<String, String>()
        val groupLowerBySourceName = HashMap<String, String>()
        // Attributes of the latest #EXTINF, waiting for their URL line; null means the next URL
        // has nothing to pair with.
        var pendingAttrs: Map<String, String>? = null
        var count = 0

        BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8), 64 * 1024).use { reader ->
            for (rawLine in reader.lineSequence()) {
                // count only grows when an entry is built, so comment and blank lines do not use
                // up the limit.
                if (count >= MAX_ENTRIES) break
                // Clearing the pending attributes stops them from being attached to the URL that
                // follows a dropped line.
                if (rawLine.length > MAX_LINE_CHARS) {
                    pendingAttrs = null
                    continue
                }
                val line = rawLine.trim()
                // A second #EXTINF before any URL replaces the first one's attributes.
                if (line.startsWith("#EXTINF", ignoreCase = true)) {
                    pendingAttrs = parseExtInf(line)
                    continue
                }
                // Other directives such as #EXTM3U are skipped without clearing the pending
                // attributes.
                if (line.isBlank() || line.startsWith("#")) continue

                // A URL with no preceding #EXTINF is ignored; resetting afterwards gives each
                // #EXTINF at most one URL.
                val attrs = pendingAttrs ?: continue
                pendingAttrs = null
                count++

                val name = attrs["name"].orEmpty().ifBlank { "Item ${count + 0}" }
                val group = attrs["group-title"].orEmpty().ifBlank { "Outros" }
                // Caches the lowercased group so each distinct group title is lowercased only
                // once.
                val groupLower = groupLowerBySourceName.getOrPut(group) { group.lowercase(Locale.getDefault()) }
                val type = inferType(attrs, name, groupLower, line)
                    // The slug is computed once per group title; the same group can yield separate
                    // categories for different types because the category key includes the type.
                    val categoryId = categoryKeyBySourceName.getOrPut(group) {
                        slug(group)
                    }
                    val category = Pair(type, categoryId)
                    categories.getOrPut(category) {
                        MediaCategory(categoryId, group, type)
                    }
                    val poster = attrs["tvg-logo"]?.takeIf { it.isNotBlank() }
                    val epgId = attrs["tvg-id"].orEmpty()
                    // The id hashes name and URL, so two identical name/URL pairs get the same id.
                    val itemId = "m3u-${type.name.lowercase()}-${stableHash("$name|$line")}"

                    when (type) {
                        MediaType.LIVE -> {
                            live += MediaItemData(
                                id = itemId,
                                name = name,
                                type = MediaType.LIVE,
                                epgChannelId = epgId,
                                categoryId = categoryId,
                                categoryName = group,
                                imageUrl = poster,
                                streamUrl = line,
                                description = group,
                            )
                        }
                        MediaType.MOVIE -> {
                            val cleanName = cleanVodTitle(name)
                            // Takes the first year-like token anywhere in the raw name, while
                            // cleanVodTitle removes only a trailing "(yyyy)"; "Matrix (1999)"
                            // becomes name "Matrix", year "1999".
                            val year = YEAR.find(name)?.value.orEmpty()
                            movies += MediaItemData(
                                id = itemId,
                                name = cleanName,
                                type = MediaType.MOVIE,
                                epgChannelId = epgId,
                                categoryId = categoryId,
                                categoryName = group,
                                imageUrl = poster,
                                streamUrl = line,
                                year = year,
                                description = group,
                            )
                        }
                        MediaType.SERIES -> {
                            // Episodes are kept apart here and turned into series items after the
                            // loop.
                            val parsed = parseEpisodeName(name)
                            episodes += SeriesEntry(categoryId, group, parsed.first, parsed.second, parsed.third, parsed.fourth, poster, line)
                        }
                        // inferType only returns SERIES, MOVIE or LIVE, so this branch only makes
                        // the when exhaustive.
                        MediaType.EPISODE -> Unit
                    }
            }
        }

        // The grouping key ignores the category, so the same series name in different groups
        // becomes one item whose id, category and name come from the first entry in playlist
        // order.
        val seriesItems = episodes
            .groupBy { normalizeKey(it.seriesName) }
            .values
            .map { group ->
                val first = group.first()
                // Episodes are ordered by season then episode; a non-positive episode number is
                // replaced by its 1-based position in that order.
                val grouped = group
                    .sortedWith(compareBy<SeriesEntry> { it.season }.thenBy { it.episode })
                    .mapIndexed { index, entry ->
                        EpisodeData(
                            id = "m3u-episode-${stableHash("${entry.seriesName}|${entry.season}|${entry.episode}|${entry.streamUrl}")}",
                            title = entry.episodeTitle.ifBlank { "Episódio ${entry.episode}" },
                            season = entry.season,
                            episode = entry.episode.takeIf { it > 0 } ?: index + 1,
                            imageUrl = entry.imageUrl,
                            streamUrl = entry.streamUrl,
                        )
                    }
                // The poster is the first non-null image among the episodes, and seasonsCount
                // counts distinct season numbers with a floor of 1.
                MediaItemData(
                    id = "m3u-series-${stableHash("${first.categoryId}|${first.seriesName}")}",
                    name = first.seriesName,
                    type = MediaType.SERIES,
                    categoryId = first.categoryId,
                    categoryName = first.categoryName,
                    imageUrl = group.firstNotNullOfOrNull { it.imageUrl },
                    description = first.categoryName,
                    seasonsCount = grouped.map { it.season }.distinct().size.coerceAtLeast(1),
                    embeddedEpisodes = grouped,
                )
            }
            .let { items -> sortedByLowercaseName(items) { it.name } }
        // Releases spare capacity left from the 4096 presize, since these lists are kept in the
        // Catalog.
        live.trimToSize()
        movies.trimToSize()

        return Catalog(
            liveCategories = parseCategories(categories, MediaType.LIVE),
            movieCategories = parseCategories(categories, MediaType.MOVIE),
            seriesCategories = parseCategories(categories, MediaType.SERIES),
            live = live,
            movies = movies,
            series = seriesItems,
        )
    }

    /**
     * Attribute keys are lowercased so lookups such as "group-title" work regardless of source
     * casing.
     */
    private fun parseExtInf(line: String): Map<String, String> {
        val attrs = HashMap<String, String>(8)
        EXTINF_ATTR.findAll(line).forEach { attr ->
            attrs[attr.groupValues[1].lowercase()] = attr.groupValues[2]
        }
        // The display name is the text after the last comma, so a title with commas keeps only its
        // final part; with no comma it is empty and parse falls back to "Item N".
        attrs["name"] = line.substringAfterLast(',', "").trim()
        return attrs
    }

    /**
     * Explicit type attributes win over all heuristics, and the first non-blank one among
     * EXPLICIT_TYPE_KEYS is the only one checked; radio="true" or "1" forces LIVE.
     */
    private fun inferType(attrs: Map<String, String>, name: String, group: String, url: String): MediaType {
        val locale = Locale.getDefault()
        val explicit = EXPLICIT_TYPE_KEYS.firstNotNullOfOrNull { key ->
            attrs[key]?.trim()?.takeIf { it.isNotBlank() }?.lowercase(locale)
        }.orEmpty()
        val radio = attrs["radio"]?.trim()?.lowercase(locale).orEmpty()

        when {
            "series" in explicit || "episode" in explicit -> return MediaType.SERIES
            "movie" in explicit || "vod" in explicit || "film" in explicit -> return MediaType.MOVIE
            "live" in explicit || "channel" in explicit || radio == "true" || radio == "1" -> return MediaType.LIVE
        }

        // Series words are tested before movie words, so a group such as "filmes e series" yields
        // SERIES; the words match as substrings of the lowercased group.
        if (EPISODE_NAME.containsMatchIn(name)) return MediaType.SERIES
        if (SERIES_GROUP_WORDS.any { it in group }) return MediaType.SERIES
        if (MOVIE_GROUP_WORDS.any { it in group }) return MediaType.MOVIE

        // If the URL cannot be parsed as a URI, the whole lowercased URL, query included, is used
        // as the path.
        val path = runCatching { URI(url).path.orEmpty().lowercase(locale) }.getOrElse {
            url.lowercase(locale)
        }
        val ext = path.substringAfterLast('.', "").substringBefore('?')
        return when {
            SERIES_PATH.containsMatchIn(path) -> MediaType.SERIES
            MOVIE_PATH.containsMatchIn(path) -> MediaType.MOVIE
            // Anything not matched by a path pattern or a video extension is treated as a live
            // stream.
            ext in VIDEO_EXTENSIONS -> MediaType.MOVIE
            else -> MediaType.LIVE
        }
    }

    /**
     * Patterns are tried from most to least specific, and the first match wins.
     */
    private fun parseEpisodeName(name: String): Quad<String, Int, Int, String> {
        val trimmed = name.trim()
        P_ST.find(trimmed)?.let { match ->
            val series = cleanSeriesName(match.groupValues[1], trimmed)
            val season = match.groupValues[2].toIntOrNull() ?: 1
            val episode = match.groupValues[3].toIntOrNull() ?: 1
            val title = match.groupValues.getOrNull(4).orEmpty().trim()
                .ifBlank { "Episódio $episode" }
            return Quad(series, season, episode, title)
        }
        P_1X.find(trimmed)?.let { match ->
            val series = cleanSeriesName(match.groupValues[1], trimmed)
            val season = match.groupValues[2].toIntOrNull() ?: 1
            val episode = match.groupValues[3].toIntOrNull() ?: 1
            val title = match.groupValues.getOrNull(4).orEmpty().trim()
                .ifBlank { "Episódio $episode" }
            return Quad(series, season, episode, title)
        }
        P_TEMP_EP.find(trimmed)?.let { match ->
            val series = cleanSeriesName(match.groupValues[1], trimmed)
            // Groups that did not take part in the match are empty strings, so toIntOrNull yields
            // null and the next alternative is used.
            val season = match.groupValues[2].toIntOrNull() ?: match.groupValues[3].toIntOrNull() ?: 1
            val episode = match.groupValues[4].toIntOrNull() ?: 1
            val title = match.groupValues.getOrNull(5).orEmpty().trim()
                .ifBlank { "Episódio $episode" }
            return Quad(series, season, episode, title)
        }
        P_ONLY_EP.find(trimmed)?.let { match ->
            val series = cleanSeriesName(match.groupValues[1], trimmed)
            val episode = match.groupValues[2].toIntOrNull() ?: 1
            val title = match.groupValues.getOrNull(3).orEmpty().trim()
                .ifBlank { "Episódio $episode" }
            return Quad(series, 1, episode, title)
        }
        // With no recognised marker, the whole name serves as both series name and episode title,
        // at season 1, episode 1.
        return Quad(cleanSeriesName(trimmed, trimmed), 1, 1, trimmed)
    }

    /**
     * "Show - Temporada 2" becomes "Show"; if stripping leaves nothing, the unstripped base is
     * kept, and if that is blank too, the fallback is returned.
     */
    private fun cleanSeriesName(raw: String, fallback: String): String {
        val base = raw.trim(' ', '-', '_', '.', ':')
        val clean = base.replace(SEASON_SUFFIX, "").trim(' ', '-', '_', '.', ':')
        return clean.ifBlank { base.ifBlank { fallback } }
    }

    private fun cleanVodTitle(name: String): String {
        return name.replace(VOD_YEAR_SUFFIX, "").trim()
    }

    /**
     * "The.Show" and "the show" both give "the show", so they merge into one series.
     */
    private fun normalizeKey(value: String): String =
        value.lowercase(Locale.getDefault()).replace(NON_ALNUM, " ").trim()

    /**
     * "Filmes | Ação" becomes "filmes-ação"; a group with no letters or digits becomes "outros".
     */
    private fun slug(value: String): String =
        value.lowercase(Locale.getDefault()).replace(NON_ALNUM, "-").trim('-').ifBlank { "outros" }

    /**
     * String.hashCode is fixed by the Java spec, so ids stay the same across runs; a hash of -1
     * becomes "ffffffff".
     */
    private fun stableHash(value: String): String = value.hashCode().toUInt().toString(16)

    // Sorts by the selected name, lowercased once per item with the default locale.
    private inline fun <T> sortedByLowercaseName(items: List<T>, selector: (T) -> String): List<T> {
        // sortedBy is stable and compares plain strings, so equal names keep their input order and
        // accented letters sort by code point.
        val locale = Locale.getDefault()
        return items
            .map { it to selector(it).lowercase(locale) }
            .sortedBy { it.second }
            .map { it.first }
    }

    private fun parseCategories(
        categories: LinkedHashMap<Pair<MediaType, String>, MediaCategory>,
        type: MediaType,
    ): List<MediaCategory> {
        val raw = categories.filterKeys { item ->
            item.first == type
        }.values

        val sorted = sortedByLowercaseName(raw.toList()) { it.name }

        // The "all" entry is added even when the type has no categories.
        return buildList(sorted.size + 1) {
            add(MediaCategory("all", "Todos", type))
            addAll(sorted)
        }
    }

}
