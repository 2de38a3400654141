/*
 * Talks to an Xtream-style player_api.php endpoint. It checks the account, downloads category and
 * stream lists into MediaItemData catalogs, fetches per-title details and short EPG listings, and
 * builds playback URLs. Every request goes through apiUrl, which puts the credentials in the
 * query; stream URLs carry them as path segments instead. List endpoints are read as streamed JSON
 * arrays by JsonReader parsers that accept several alias keys, while detail and EPG calls parse
 * whole JSONObjects and flatten values with cleanMetadata. authenticate stores the account's
 * allowed output formats in a process-wide map, which streamUrlsFor later reads to order live
 * URLs.
 */
package com.cyratra.tv.data

import android.util.Base64
import android.util.JsonReader
import android.util.JsonToken
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Each instance is bound to one SourceConfig. base and capabilityKey are computed once, so a
 * changed server or user needs a new instance.
 */
class XtreamClient(private val config: SourceConfig) {
    /**
     * Trailing slashes are removed so "/player_api.php" and the stream paths append without a
     * double slash, e.g. "srv//" becomes "srv".
     */
    private val base = config.server.trim().trimEnd('/')
    /**
     * Key into the shared outputFormatsByAccount map. Two clients with the same server and
     * username share one entry, whatever their passwords.
     */
    private val capabilityKey = "$base|${config.username}"

    /**
     * Fetches player_api.php with no action. Throws via error when user_info is absent or the
     * account fails both checks, and lets any HTTP or JSON failure propagate.
     */
    suspend fun authenticate() {
        val text = HttpTextClient.get(apiUrl())
        val info = JSONObject(text).optJSONObject("user_info")
            ?: error("Resposta Xtream inválida: user_info não encontrado")

        val auth = info.optString("auth")
        val status = info.optString("status")
        // Either signal is enough: auth "1" passes with any status, and status Active in any case
        // passes even when auth is missing.
        if (auth != "1" && !status.equals("Active", ignoreCase = true)) {
            error("Usuário ou senha Xtream inválidos")
        }

        // Formats are trimmed, lowercased, stripped of blanks and deduplicated, e.g. [" TS",
        // "m3u8", ""] becomes {ts, m3u8}.
        info.optJSONArray("allowed_output_formats")?.let { formats ->
            val normalized = (0 until formats.length())
                .mapNotNull { index ->
                    formats.optString(index).trim().lowercase().takeIf(String::isNotEmpty)
                }
                .toSet()
            // A missing or empty list leaves any earlier entry for this account untouched rather
            // than clearing it.
            if (normalized.isNotEmpty()) {
                outputFormatsByAccount[capabilityKey] = normalized
            }
        }
    }

    /**
     * Every query part is URL-encoded. With action null only the credentials are sent, which is
     * the form authenticate uses.
     */
    private fun apiUrl(action: String? = null, params: Map<String, String> = emptyMap()): String {
        // Checked each time a URL is built rather than in the constructor, so a bad server value
        // only fails on the first request.
        if (!base.startsWith("http://") && !base.startsWith("https://")) {
            throw IllegalArgumentException("O servidor precisa começar com http:// ou https://")
        }
        val query = buildString {
            append("username=").append(config.username.enc())
            append("&password=").append(config.password.enc())
            action?.let { append("&action=").append(it.enc()) }
            // Params follow the map's iteration order; mapOf keeps insertion order, so stream_id
            // comes before limit in getShortEpg.
            params.forEach { (key, value) -> append("&").append(key.enc()).append("=").append(value.enc()) }
        }
        return "$base/player_api.php?$query"
    }

    /**
     * Never fails the caller: any exception, including a malformed response, yields an empty list.
     * Each array element is handed to parseCategory; 25_000 and 3 are passed through to
     * HttpJsonArrayClient.get.
     */
    private suspend fun categoriesSafe(action: String, type: MediaType): List<MediaCategory> =
        runCatching {
            HttpJsonArrayClient.get(apiUrl(action), 25_000, 3) { reader ->
                reader.parseCategory(type)
            }
        }.getOrElse { emptyList() }

    /**
     * Swallows errors like categoriesSafe but passes 35_000 for the full stream lists. The parser
     * gets the id-to-name map so each item receives its categoryName while streaming.
     */
    private suspend fun loadGlobalMediaList(
        action: String,
        categoriesById: Map<String, String>,
        parser: (JsonReader, Map<String, String>) -> MediaItemData?,
    ): List<MediaItemData> = runCatching {
        HttpJsonArrayClient.get(apiUrl(action), 35_000, 3) { reader ->
            parser(reader, categoriesById)
        }
    }.getOrElse { emptyList() }

    /**
     * Authentication failures propagate. After that, every list fetch falls back to empty, so a
     * partly failing server still yields a Catalog.
     */
    suspend fun loadCatalog(): Catalog {
        authenticate()

        // also runs the delay after this list is fetched, spacing it from the next request. No
        // pause follows the series categories.
        val liveCategories = categoriesSafe("get_live_categories", MediaType.LIVE).also { delay(180) }
        val movieCategories = categoriesSafe("get_vod_categories", MediaType.MOVIE).also { delay(180) }
        val seriesCategories = categoriesSafe("get_series_categories", MediaType.SERIES)

        // associate keeps the last entry on duplicate ids, so a repeated category id maps to its
        // last name.
        val liveCategoriesById = liveCategories.associate { it.id to it.name }
        val movieCategoriesById = movieCategories.associate { it.id to it.name }
        val seriesCategoriesById = seriesCategories.associate { it.id to it.name }

        // distinctBy keeps the first item per id, e.g. two rows with stream_id 7 yield a single
        // xtream-live-7.
        val live = loadGlobalMediaList("get_live_streams", liveCategoriesById) { reader, names ->
            reader.parseLiveObject(names)
        }.distinctBy(MediaItemData::id)
        val movies = loadGlobalMediaList("get_vod_streams", movieCategoriesById) { reader, names ->
            reader.parseMovieObject(names)
        }.distinctBy(MediaItemData::id)
        val series = loadGlobalMediaList("get_series", seriesCategoriesById) { reader, names ->
            reader.parseSeriesObject(names)
        }.distinctBy(MediaItemData::id)

        // Each category list is prefixed with a synthetic "all" entry; server categories follow in
        // response order.
        return Catalog(
            listOf(MediaCategory("all", "Todos", MediaType.LIVE)) + liveCategories,
            listOf(MediaCategory("all", "Todos", MediaType.MOVIE)) + movieCategories,
            listOf(MediaCategory("all", "Todos", MediaType.SERIES)) + seriesCategories,
            live,
            movies,
            series,
        )
    }

    /**
     * Live-only refresh: it authenticates, does not pause between requests and adds no synthetic
     * "all" category.
     */
    suspend fun loadLiveStreamsOnly(): Pair<List<MediaCategory>, List<MediaItemData>> {
        authenticate()
        val liveCategories = categoriesSafe("get_live_categories", MediaType.LIVE)
        val liveCategoriesById = liveCategories.associate { it.id to it.name }
        val live = loadGlobalMediaList("get_live_streams", liveCategoriesById) { reader, names ->
            reader.parseLiveObject(names)
        }.distinctBy(MediaItemData::id)
        return liveCategories to live
    }

    /**
     * Re-fetches the list per category and merges it into initial by id. The result keeps
     * first-seen order: initial items first, then new ids in category order.
     */
    private suspend fun supplementByCategories(
        action: String,
        categories: List<MediaCategory>,
        categoriesById: Map<String, String>,
        initial: List<MediaItemData>,
        parser: (JsonReader, Map<String, String>) -> MediaItemData?,
    ): List<MediaItemData> {
        // With no categories there is nothing to add, and initial is returned as is.
        if (categories.isEmpty()) return initial
        // LinkedHashMap keeps the first insertion position even when a later value replaces an id.
        // The capacity adds 128 slots of slack for new items.
        val mergedById = LinkedHashMap<String, MediaItemData>(initial.size + 128)
        initial.forEach { mergedById[it.id] = it }

        // A failing category yields no entries but does not stop the loop.
        categories.forEachIndexed { index, category ->
            val entries = runCatching {
                HttpJsonArrayClient.get(apiUrl(action, mapOf("category_id" to category.id)), 25_000, 3) { reader ->
                    parser(reader, categoriesById)
                }
            }.getOrElse { emptyList() }
            // Items without a category id are attributed to the category they were fetched under;
            // items that have one keep it.
            entries.forEach { entity ->
                val merged = if (entity.categoryId.isBlank()) {
                    entity.copy(
                        categoryId = category.id,
                        categoryName = category.name,
                    )
                } else {
                    entity
                }
                // A category response replaces the initial copy of the same id, e.g. one whose
                // categoryId was blank.
                mergedById[merged.id] = merged
            }
            // Pause between category requests, but not after the last one.
            if (index < categories.lastIndex) delay(250)
        }

        return mergedById.values.toList()
    }

    /**
     * Reads one array element, which must be an object. category_id and category_name may be
     * strings or numbers; any other key is skipped. Returns null when either is blank.
     */
    private fun JsonReader.parseCategory(type: MediaType): MediaCategory? {
        var id = ""
        var name = ""
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "category_id" -> id = readScalarString()
                "category_name" -> name = readScalarString()
                else -> skipValue()
            }
        }
        // endObject is reached even for rejected entries; otherwise the next element would be read
        // from inside this one.
        endObject()
        return if (id.isBlank() || name.isBlank()) null else MediaCategory(id = id, name = name, type = type)
    }

    /**
     * Alias keys follow different rules. The first nonblank value wins for id, name and image. The
     * last value wins for year, category, genre, release date and backdrop. The larger value wins
     * for rating, e.g. "7.5" and "3.8" give 7.5.
     */
    private fun JsonReader.parseSeriesObject(categoriesById: Map<String, String>): MediaItemData? {
        var sourceId = ""
        var name = ""
        var year = ""
        var categoryId = ""
        var releaseDate = ""
        var genre = ""
        var imageUrl: String? = null
        var backdropUrl: String? = null
        var rating = 0.0

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "series_id", "stream_id", "id" -> {
                    val value = readScalarString()
                    // series_id, stream_id and id are aliases; the first nonblank one in document
                    // order wins.
                    if (sourceId.isBlank()) sourceId = value
                }
                "name", "title" -> {
                    val value = readScalarString()
                    if (name.isBlank()) name = value
                }
                "year" -> year = readScalarString()
                "category_id" -> categoryId = readScalarString()
                "genre", "genres" -> genre = readScalarString()
                "rating", "rating_5based" -> {
                    val parsed = readScalarString().toDoubleOrNull() ?: 0.0
                    // Both rating scales compete and the larger number is kept. Text that does not
                    // parse counts as 0.0.
                    if (parsed > rating) rating = parsed
                }
                "backdrop_path" -> backdropUrl = readFirstImage()
                "series_icon", "poster", "cover", "stream_icon" -> {
                    val value = readScalarString().takeIf { it.isNotBlank() }
                    // Blank values become null, so a later alias can still fill the image.
                    if (imageUrl == null) imageUrl = value
                }
                "releaseDate", "releasedate", "release_date" -> {
                    releaseDate = readScalarString()
                }
                else -> skipValue()
            }
        }
        endObject()

        // Entries without any id are dropped, since the item id and every URL depend on it.
        if (sourceId.isBlank()) return null
        // The id prefix is what getSeriesDetails strips when sourceId is blank. year falls back to
        // the release date, e.g. "2019-05-01" gives "2019".
        return MediaItemData(
            id = "xtream-series-$sourceId",
            name = name.ifBlank { "Série $sourceId" },
            type = MediaType.SERIES,
            sourceId = sourceId,
            categoryId = categoryId,
            categoryName = categoriesById[categoryId].orEmpty(),
            imageUrl = imageUrl,
            backdropUrl = backdropUrl,
            rating = rating,
            year = year.ifBlank { yearFromDate(releaseDate) },
            genre = genre,
        )
    }

    /**
     * Follows the same alias rules as parseSeriesObject, plus a container extension that defaults
     * to mp4. The stream URL is built here, e.g. id 42 with extension mkv ends in
     * "/movie/<user>/<pass>/42.mkv".
     */
    private fun JsonReader.parseMovieObject(categoriesById: Map<String, String>): MediaItemData? {
        var sourceId = ""
        var name = ""
        var year = ""
        var categoryId = ""
        var releaseDate = ""
        var genre = ""
        var extension = "mp4"
        var imageUrl: String? = null
        var backdropUrl: String? = null
        var rating = 0.0

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "vod_id", "stream_id", "movie_id", "id" -> {
                    val value = readScalarString()
                    if (sourceId.isBlank()) sourceId = value
                }
                "name", "title" -> {
                    val value = readScalarString()
                    if (name.isBlank()) name = value
                }
                "year" -> year = readScalarString()
                "category_id" -> categoryId = readScalarString()
                "genres", "genre" -> genre = readScalarString()
                "rating", "rating_5based" -> {
                    val parsed = readScalarString().toDoubleOrNull() ?: 0.0
                    if (parsed > rating) rating = parsed
                }
                "container_extension", "extension" -> {
                    // The last of container_extension and extension wins, and a blank one resets
                    // to mp4 rather than keeping an earlier alias.
                    extension = readScalarString().ifBlank { "mp4" }
                }
                "poster", "cover", "movie_image", "stream_icon" -> {
                    val value = readScalarString().takeIf { it.isNotBlank() }
                    if (imageUrl == null) imageUrl = value
                }
                "backdrop_path" -> backdropUrl = readFirstImage()
                "release_date", "releaseDate", "releasedate" -> {
                    releaseDate = readScalarString()
                }
                else -> skipValue()
            }
        }
        endObject()

        // Entries without any id are dropped.
        if (sourceId.isBlank()) return null
        return MediaItemData(
            id = "xtream-movie-$sourceId",
            name = name.ifBlank { "Filme $sourceId" },
            type = MediaType.MOVIE,
            sourceId = sourceId,
            categoryId = categoryId,
            categoryName = categoriesById[categoryId].orEmpty(),
            imageUrl = imageUrl,
            backdropUrl = backdropUrl,
            rating = rating,
            year = year.ifBlank { yearFromDate(releaseDate) },
            genre = genre,
            streamUrl = "$base/movie/${config.username.enc()}/${config.password.enc()}/$sourceId.$extension",
            containerExtension = extension,
        )
    }

    /**
     * Each field has a single key and the last value wins. Rating is taken as given, not
     * maximised. The extension defaults to ts, and epg_channel_id is kept so parseListings can tag
     * programmes.
     */
    private fun JsonReader.parseLiveObject(categoriesById: Map<String, String>): MediaItemData? {
        var sourceId = ""
        var name = ""
        var categoryId = ""
        var epgChannelId = ""
        var imageUrl: String? = null
        var extension = "ts"
        var rating = 0.0
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "container_extension" -> {
                    extension = readScalarString().ifBlank { "ts" }
                }
                "rating" -> {
                    rating = readScalarString().toDoubleOrNull() ?: 0.0
                }
                "stream_id" -> {
                    sourceId = readScalarString()
                }
                "name" -> {
                    name = readScalarString()
                }
                "category_id" -> {
                    categoryId = readScalarString()
                }
                "epg_channel_id" -> {
                    epgChannelId = readScalarString()
                }
                "stream_icon" -> {
                    imageUrl = readScalarString().takeIf { it.isNotBlank() }
                }
                else -> skipValue()
            }
        }
        endObject()

        // A channel without stream_id is dropped, because live URLs are built from it.
        if (sourceId.isBlank()) return null
        return MediaItemData(
            id = "xtream-live-$sourceId",
            name = name.ifBlank { "Canal $sourceId" },
            type = MediaType.LIVE,
            sourceId = sourceId,
            categoryId = categoryId,
            categoryName = categoriesById[categoryId].orEmpty(),
            imageUrl = imageUrl,
            epgChannelId = epgChannelId,
            containerExtension = extension,
            rating = rating,
        )
    }

    /**
     * Overlays get_vod_info on movie. Each field falls back to the existing value when the
     * response lacks it, except trailerUrl, which becomes blank. Network failures propagate.
     */
    suspend fun getMovieDetails(movie: MediaItemData): MediaItemData {
        // Covers items that carry only the prefixed id, e.g. "xtream-movie-42" gives 42.
        val movieId = movie.sourceId.ifBlank { movie.id.removePrefix("xtream-movie-") }
        val json = HttpTextClient.get(apiUrl("get_vod_info", mapOf("vod_id" to movieId))).trim()
        // A body that is not an object, such as [], becomes an empty object, so the existing
        // values are kept instead of JSONObject throwing.
        val root = if (json.startsWith("{")) JSONObject(json) else JSONObject()
        val info = root.optJSONObject("info") ?: JSONObject()
        val movieData = root.optJSONObject("movie_data") ?: JSONObject()
        val backdropRaw = firstImageMetadata(info.opt("backdrop_path"))
        // Descriptive fields search info before movie_data, while identifiers and extension below
        // search movie_data first. "year" is the last resort, and yearFromDate then extracts four
        // digits.
        val releaseDate = firstMetadata(info, movieData, "releasedate", "releaseDate", "release_date", "year")
        val detailedMovieId = firstMetadata(movieData, info, "stream_id", "vod_id", "id").ifBlank { movie.sourceId }
        val detailedExtension = firstMetadata(movieData, info, "container_extension", "extension")
            .ifBlank { movie.containerExtension.ifBlank { "mp4" } }
        // direct_source is used only when it is an absolute http(s) URL; it then replaces the
        // rebuilt URL.
        val detailedDirectSource = firstMetadata(movieData, info, "direct_source", "directSource")
            .takeIf { it.startsWith("http://") || it.startsWith("https://") }
        // Precedence: direct source, then a URL rebuilt from the detailed id and extension, then
        // the existing streamUrl.
        val detailedStreamUrl = detailedDirectSource
            ?: if (detailedMovieId.isNotBlank()) {
                "$base/movie/${config.username.enc()}/${config.password.enc()}/$detailedMovieId.$detailedExtension"
            } else {
                movie.streamUrl
            }
        // Values that do not start with http, such as relative paths, fall back to the existing
        // image.
        val imageUrl = firstMetadata(info, movieData, "movie_image", "cover", "stream_icon", "poster")
            .takeIf { it.startsWith("http") } ?: movie.imageUrl
        val backdropUrl = backdropRaw.takeIf { it.startsWith("http") } ?: movie.backdropUrl
        val plot = firstMetadata(info, movieData, "plot", "description", "overview")
        // A positive rating comes first, then a positive rating_5based, else the old rating, so a
        // "0" never overwrites. Decimal commas parse, e.g. "7,2" gives 7.2.
        val rating = parseRating(info.opt("rating")).takeIf { it > 0.0 }
            ?: parseRating(info.opt("rating_5based")).takeIf { it > 0.0 }
            ?: movie.rating

        return movie.copy(
            name = firstMetadata(movieData, info, "name", "title").ifBlank { movie.name },
            sourceId = detailedMovieId.ifBlank { movie.sourceId },
            imageUrl = imageUrl,
            backdropUrl = backdropUrl,
            description = plot.ifBlank { movie.description },
            rating = rating,
            year = yearFromDate(releaseDate).ifBlank { movie.year },
            genre = firstMetadata(info, movieData, "genre", "genres").ifBlank { movie.genre },
            duration = firstMetadata(info, movieData, "duration", "runtime").ifBlank { movie.duration },
            ageRating = firstMetadata(info, movieData, "mpaa_rating", "certification", "age", "age_rating")
                .ifBlank { movie.ageRating },
            cast = firstMetadata(info, movieData, "cast", "actors", "actor").ifBlank { movie.cast },
            director = firstMetadata(info, movieData, "director", "directors").ifBlank { movie.director },
            audio = firstMetadata(info, movieData, "audio", "audio_tracks", "languages", "language")
                .ifBlank { movie.audio },
            subtitles = firstMetadata(info, movieData, "subtitles", "subtitle", "subtitles_list", "subtitle_tracks")
                .ifBlank { movie.subtitles },
            trailerUrl = firstMetadata(info, movieData, "youtube_trailer", "trailer"),
            streamUrl = detailedStreamUrl,
            containerExtension = detailedExtension,
        )
    }

    /**
     * Refreshes the series metadata from get_series_info the way getMovieDetails does, using info
     * alone. It then collects episodes from whichever layout the response uses. Seasons come back
     * in ascending order, with episodes sorted inside each.
     */
    suspend fun getSeriesDetails(series: MediaItemData): SeriesDetails {
        val seriesId = series.sourceId.ifBlank { series.id.removePrefix("xtream-series-") }
        val json = HttpTextClient.get(apiUrl("get_series_info", mapOf("series_id" to seriesId))).trim()
        val root = if (json.startsWith("{")) JSONObject(json) else JSONObject()
        val info = root.optJSONObject("info") ?: JSONObject()
        // An empty JSONObject as secondary makes firstMetadata search info alone.
        val releaseDate = firstMetadata(info, JSONObject(), "releaseDate", "releasedate", "release_date", "year")
        val description = firstMetadata(info, JSONObject(), "plot", "description", "overview")
            .ifBlank { series.description }
        val genre = firstMetadata(info, JSONObject(), "genre", "genres").ifBlank { series.genre }
        // Only rating is consulted; rating_5based is not, unlike getMovieDetails.
        val rating = parseRating(info.opt("rating")).takeIf { it > 0.0 } ?: series.rating
        val year = yearFromDate(releaseDate).ifBlank { series.year }
        val ageRating = firstMetadata(info, JSONObject(), "mpaa_rating", "certification", "age", "age_rating")
            .ifBlank { series.ageRating }
        val cast = firstMetadata(info, JSONObject(), "cast", "actors", "actor").ifBlank { series.cast }
        val director = firstMetadata(info, JSONObject(), "director", "directors").ifBlank { series.director }
        val audio = firstMetadata(info, JSONObject(), "audio", "audio_tracks", "languages", "language")
            .ifBlank { series.audio }
        val subtitles = firstMetadata(info, JSONObject(), "subtitles", "subtitle", "subtitles_list", "subtitle_tracks")
            .ifBlank { series.subtitles }
        val backdropUrl = firstImageMetadata(info.opt("backdrop_path"))
            .takeIf { it.startsWith("http") } ?: series.backdropUrl
        val imageUrl = firstImageMetadata(info.opt("cover"))
            .takeIf { it.startsWith("http") } ?: series.imageUrl
        val details = series.copy(
            imageUrl = imageUrl,
            backdropUrl = backdropUrl,
            description = description,
            rating = rating,
            year = year,
            genre = genre,
            ageRating = ageRating,
            cast = cast,
            director = director,
            audio = audio,
            subtitles = subtitles,
        )

        // This first pass maps each season's id, and its number as text, to the number, so episode
        // keys of either form resolve. It also records per-season cover art.
        val seasons = root.optJSONArray("seasons")
        val seasonByKey = LinkedHashMap<String, Int>()
        val artworkBySeason = LinkedHashMap<Int, String>()
        if (seasons != null) {
            for (index in 0 until seasons.length()) {
                val season = seasons.optJSONObject(index) ?: continue
                // Without season_number the position is used, e.g. the third entry becomes season
                // 3.
                val number = season.optInt("season_number", index + 1)
                val id = season.optString("id")
                if (id.isNotBlank()) seasonByKey[id] = number
                seasonByKey[number.toString()] = number
                firstMetadata(season, JSONObject(), "cover", "poster", "image")
                    .takeIf { it.startsWith("http") }
                    ?.let { artworkBySeason[number] = it }
            }
        }

        // Absolute URLs are kept; TMDB-style relative paths get the TMDB image host.
        fun resolveImageUrl(value: String?): String? {
            val trimmed = value?.trim().orEmpty()
            if (trimmed.isNotBlank()) {
                if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed
                if (trimmed.startsWith("/")) return "https://image.tmdb.org/t/p/w500$trimmed"
            }
            return null
        }

        // Each field is looked up on the episode and on its nested info object. fallbackSeason and
        // fallbackEpisode come from the episode's position in the response and apply only when no
        // explicit value parses.
        fun parseEpisodeJson(episode: JSONObject, fallbackSeason: Int, fallbackEpisode: Int): EpisodeData? {
            val episodeInfo = episode.optJSONObject("info")
            val rawId = episode.optString("id")
                .ifBlank { episode.optString("stream_id") }
                .ifBlank { episode.optString("episode_id") }
                .ifBlank { episodeInfo?.optString("id").orEmpty() }
                .ifBlank { episodeInfo?.optString("stream_id").orEmpty() }
                .ifBlank { episodeInfo?.optString("episode_id").orEmpty() }
            // Without any id, a synthetic one such as "12_s2_e5" is built from seriesId and the
            // fallbacks. The stream URL then uses it.
            val episodeId = rawId.ifBlank { "${seriesId}_s${fallbackSeason}_e$fallbackEpisode" }
            if (episodeId.isBlank()) return null
            val extension = episode.optString("container_extension")
                .ifBlank { episodeInfo?.optString("container_extension").orEmpty() }
                .ifBlank { "mp4" }
            val directSource = episode.optString("direct_source")
                .takeIf { it.startsWith("http://") || it.startsWith("https://") }
                ?: episodeInfo?.optString("direct_source")
                    ?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
            // Integer values are tried before digit-stripped strings. Season 0 is accepted,
            // negatives are not, and text such as "Season 3" yields 3.
            val season = episode.optInt("season", -1).takeIf { it >= 0 }
                ?: episode.optInt("season_num", -1).takeIf { it >= 0 }
                ?: episode.optInt("season_number", -1).takeIf { it >= 0 }
                ?: episodeInfo?.optInt("season", -1)?.takeIf { it >= 0 }
                ?: episodeInfo?.optInt("season_num", -1)?.takeIf { it >= 0 }
                ?: episodeInfo?.optInt("season_number", -1)?.takeIf { it >= 0 }
                ?: episode.optString("season").filter { it.isDigit() }.toIntOrNull()
                ?: episodeInfo?.optString("season")?.filter { it.isDigit() }?.toIntOrNull()
                ?: fallbackSeason.takeIf { it >= 0 }
                ?: 1
            // Episode numbers must be positive; otherwise the position fallback applies, e.g. the
            // fourth array element becomes episode 4.
            val episodeNumber = episode.optInt("episode_num", 0).takeIf { it > 0 }
                ?: episode.optInt("episode", 0).takeIf { it > 0 }
                ?: episodeInfo?.optInt("episode_num", 0)?.takeIf { it > 0 }
                ?: episodeInfo?.optInt("episode", 0)?.takeIf { it > 0 }
                ?: episode.optString("episode_num").filter { it.isDigit() }.toIntOrNull()?.takeIf { it > 0 }
                ?: episode.optString("episode").filter { it.isDigit() }.toIntOrNull()?.takeIf { it > 0 }
                ?: episodeInfo?.optString("episode_num")?.filter { it.isDigit() }?.toIntOrNull()?.takeIf { it > 0 }
                ?: fallbackEpisode
            val title = episode.optString("title")
                .ifBlank { episode.optString("name") }
                .ifBlank { episodeInfo?.optString("name").orEmpty() }
                .ifBlank { episodeInfo?.optString("title").orEmpty() }
                .ifBlank { "Episódio $episodeNumber" }
            // Images are tried in this order: info keys, top-level keys, season cover, then series
            // poster and backdrop. resolveImageUrl returns null for blank or non-URL values, so
            // the chain moves on.
            val episodeImage = resolveImageUrl(episodeInfo?.optString("movie_image"))
                ?: resolveImageUrl(episodeInfo?.optString("still_path"))
                ?: resolveImageUrl(episodeInfo?.optString("backdrop_path"))
                ?: resolveImageUrl(episodeInfo?.optString("cover_big"))
                ?: resolveImageUrl(episodeInfo?.optString("cover"))
                ?: resolveImageUrl(episodeInfo?.optString("image"))
                ?: resolveImageUrl(episodeInfo?.optString("stream_icon"))
                ?: resolveImageUrl(episode.optString("movie_image"))
                ?: resolveImageUrl(episode.optString("still_path"))
                ?: resolveImageUrl(episode.optString("stream_icon"))
                ?: resolveImageUrl(episode.optString("cover"))
                ?: resolveImageUrl(episode.optString("image"))
                ?: artworkBySeason[season]
                ?: details.imageUrl
                ?: series.imageUrl
                ?: details.backdropUrl
                ?: series.backdropUrl
            // The info plot wins, and the top-level plot is used only when that one is blank. With
            // no info object the result is blank; duration works the same way.
            val plot = episodeInfo?.optString("plot")?.ifBlank { episode.optString("plot") }.orEmpty()
            val duration = episodeInfo?.optString("duration")?.ifBlank { episode.optString("duration") }.orEmpty()
            // A direct source is preferred; otherwise the series path is built from the episode id
            // and extension.
            val streamUrl = directSource
                ?: "$base/series/${config.username.enc()}/${config.password.enc()}/$episodeId.$extension"

            return EpisodeData(
                id = episodeId,
                title = title,
                description = plot,
                season = season,
                episode = episodeNumber,
                duration = duration,
                imageUrl = episodeImage,
                streamUrl = streamUrl,
            )
        }

        // Three layouts are tried in turn: episodes as an object keyed by season, episodes as an
        // array, and finally episodes nested in the seasons array.
        val episodes = ArrayList<EpisodeData>()
        val episodesBySeason = root.optJSONObject("episodes")
        if (episodesBySeason != null) {
            // Episodes keyed by season: each value is an array, a wrapper object or an object keyed by episode.
            for (key in episodesBySeason.keys().asSequence().toList()) {
                // The season comes from the key: a known season id or number, then the key as an
                // integer, then its digits, else 1. For example, "S02" gives 2.
                val seasonNumber = seasonByKey[key]
                    ?: key.toIntOrNull()
                    ?: key.filter { it.isDigit() }.toIntOrNull()
                    ?: 1
                when (val value = episodesBySeason.opt(key)) {
                    is JSONArray -> {
                        for (index in 0 until value.length()) {
                            val episodeJson = value.optJSONObject(index) ?: continue
                            parseEpisodeJson(episodeJson, seasonNumber, index + 1)?.let { episodes.add(it) }
                        }
                    }
                    is JSONObject -> {
                        // A wrapper object holds its list under episodes, data or list. Without
                        // one, the object itself is keyed by episode.
                        val list = value.optJSONArray("episodes")
                            ?: value.optJSONArray("data")
                            ?: value.optJSONArray("list")
                        if (list != null) {
                            for (index in 0 until list.length()) {
                                val episodeJson = list.optJSONObject(index) ?: continue
                                parseEpisodeJson(episodeJson, seasonNumber, index + 1)?.let { episodes.add(it) }
                            }
                        } else {
                            // Keys sort numerically; non-numeric keys sort first because sortedBy
                            // places null keys lowest.
                            value.keys().asSequence().toList()
                                .sortedBy { it.toIntOrNull() }
                                .forEachIndexed { index, episodeKey ->
                                    val episodeJson = value.optJSONObject(episodeKey) ?: return@forEachIndexed
                                    val fallbackId = episodeJson.optString("id").ifBlank { episodeKey }
                                    val parsed = parseEpisodeJson(episodeJson, seasonNumber, index + 1)
                                        ?: return@forEachIndexed
                                    episodes.add(if (parsed.id.isBlank()) parsed.copy(id = fallbackId) else parsed)
                                }
                        }
                    }
                }
            }
        } else {
            // An inner array is a season numbered by position. A wrapper with episodes or data
            // uses its own season number. A bare episode object gets season fallback 1.
            val list = root.optJSONArray("episodes")
            if (list != null) {
                for (index in 0 until list.length()) {
                    when (val value = list.opt(index)) {
                        is JSONArray -> {
                            val seasonNumber = index + 1
                            for (episodeIndex in 0 until value.length()) {
                                val episodeJson = value.optJSONObject(episodeIndex) ?: continue
                                parseEpisodeJson(episodeJson, seasonNumber, episodeIndex + 1)?.let { episodes.add(it) }
                            }
                        }
                        is JSONObject -> {
                            val seasonEpisodes = value.optJSONArray("episodes") ?: value.optJSONArray("data")
                            if (seasonEpisodes != null) {
                                // season_number wins over season, which wins over position.
                                val seasonNumber = value.optInt("season_number", value.optInt("season", index + 1))
                                for (episodeIndex in 0 until seasonEpisodes.length()) {
                                    val episodeJson = seasonEpisodes.optJSONObject(episodeIndex) ?: continue
                                    parseEpisodeJson(episodeJson, seasonNumber, episodeIndex + 1)
                                        ?.let { episodes.add(it) }
                                }
                            } else {
                                parseEpisodeJson(value, 1, index + 1)?.let { episodes.add(it) }
                            }
                        }
                    }
                }
            }
        }

        // Some panels only list episodes inside the seasons array.
        if (episodes.isEmpty() && seasons != null) {
            for (index in 0 until seasons.length()) {
                val season = seasons.optJSONObject(index) ?: continue
                val seasonNumber = season.optInt("season_number", index + 1)
                val seasonEpisodes = season.optJSONArray("episodes") ?: season.optJSONArray("data") ?: continue
                for (episodeIndex in 0 until seasonEpisodes.length()) {
                    val episodeJson = seasonEpisodes.optJSONObject(episodeIndex) ?: continue
                    parseEpisodeJson(episodeJson, seasonNumber, episodeIndex + 1)?.let { episodes.add(it) }
                }
            }
        }

        // TreeMap orders seasons ascending. groupBy keeps encounter order, so the sort beforehand
        // orders episodes within each season.
        val episodesBySeasonNumber = TreeMap(
            episodes
                .sortedWith(compareBy<EpisodeData> { it.season }.thenBy { it.episode })
                .groupBy { it.season }
        )
        // Counts the seasons that have episodes; when none parsed, the existing count is kept.
        val seasonsCount = episodesBySeasonNumber.size.takeIf { it > 0 } ?: details.seasonsCount
        return SeriesDetails(
            details.copy(seasonsCount = seasonsCount),
            episodesBySeasonNumber,
            details.cast,
            details.director,
            details.audio,
            details.subtitles,
        )
    }

    /**
     * A failure of the short EPG request propagates, while the full-table request is optional. The
     * merged list drops entries with neither start time nor title, removes duplicates by start,
     * end and title, sorts by time and keeps at most limit.
     */
    suspend fun getShortEpg(channel: MediaItemData, limit: Int = 6): List<EpgProgram> {
        if (channel.id.isBlank()) return emptyList()
        // Prefers sourceId; a channel carrying only the prefixed id sends that whole id.
        val streamId = channel.sourceId.ifBlank { channel.id }
        val json = HttpTextClient.get(apiUrl("get_short_epg", mapOf("stream_id" to streamId, "limit" to limit.toString())))
        val shortEpgPrograms = json.parseListings(channel)
        // The full table is fetched only when more than 18 entries are wanted and fewer than 18
        // came back. For example, limit 24 with 10 entries triggers it, and limit 6 never does.
        val fullDayPrograms = if (limit > 18 && shortEpgPrograms.size < minOf(limit, 18)) {
            runCatching {
                HttpTextClient.get(apiUrl("get_simple_data_table", mapOf("stream_id" to streamId)))
                    .parseListings(channel)
            }.getOrDefault(emptyList())
        } else {
            emptyList()
        }
        return (shortEpgPrograms + fullDayPrograms)
            .filter { program -> program.startMillis > 0L || program.title.isNotBlank() }
            .distinctBy { "${it.startMillis}|${it.endMillis}|${it.title}" }
            .sortedWith(compareBy<EpgProgram> { it.startMillis }.thenBy { it.endMillis })
            .take(limit)
    }

    /**
     * Accepts epg_listings or epg_list, and throws JSONException when the text is not an object.
     * channelId falls back to the channel id when there is no EPG id.
     */
    private fun String.parseListings(channel: MediaItemData): List<EpgProgram> {
        val root = JSONObject(this)
        val listings = root.optJSONArray("epg_listings")
            ?: root.optJSONArray("epg_list")
            ?: return emptyList()
        return (0 until listings.length()).mapNotNull { index ->
            listings.optJSONObject(index)?.let { item ->
                EpgProgram(
                    channelId = channel.epgChannelId.ifBlank { channel.id },
                    title = decodeMaybeBase64(item.optString("title")),
                    description = decodeMaybeBase64(item.optString("description")),
                    startMillis = parseEpgTime(item.optString("start"), item.optString("start_timestamp")),
                    endMillis = parseEpgTime(item.optString("end"), item.optString("stop_timestamp")),
                )
            }
        }
    }

    // EPG texts may be Base64 encoded; decoded text with control characters is treated as plain text.
    private fun decodeMaybeBase64(value: String): String {
        if (value.isBlank()) return ""
        return runCatching {
            // Invalid Base64 throws, and the catch returns the raw value. A single control
            // character in the decoded text is still tolerated.
            String(Base64.decode(value, Base64.DEFAULT), Charsets.UTF_8)
                .takeIf { decoded -> decoded.count { Character.isISOControl(it) } < 2 }
        }.getOrNull() ?: value
    }

    /**
     * A numeric timestamp is taken as Unix seconds and scaled, e.g. 60 gives 60000. Otherwise the
     * text is parsed in the device time zone with two patterns, and 0 means unknown.
     */
    private fun parseEpgTime(raw: String, timestamp: String): Long {
        timestamp.toLongOrNull()?.let { return it * 1000L }
        if (raw.isBlank()) return 0L
        val formats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss")
        return formats.firstNotNullOfOrNull { pattern ->
            runCatching {
                // SimpleDateFormat is mutable, so a new instance per attempt keeps parsing free of
                // shared state.
                SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = TimeZone.getDefault() }
                    .parse(raw)?.time
            }.getOrNull()
        } ?: 0L
    }

    /**
     * Takes the first array element, a trimmed string, or the flattened form of anything else.
     * Empty arrays and nulls give blank.
     */
    private fun firstImageMetadata(value: Any?): String = when (value) {
        is JSONArray -> value.opt(0).cleanMetadata()
        is String -> value.trim()
        else -> value.cleanMetadata()
    }

    /**
     * Key order comes before object order: with keys a and b, secondary's a beats primary's b.
     */
    private fun firstMetadata(primary: JSONObject, secondary: JSONObject, vararg keys: String): String {
        for (key in keys) {
            primary.opt(key).cleanMetadata().takeIf { it.isNotBlank() }?.let { return it }
            secondary.opt(key).cleanMetadata().takeIf { it.isNotBlank() }?.let { return it }
        }
        return ""
    }

    /**
     * Numbers convert directly, and strings accept a decimal comma. Anything else, including
     * unparseable text, gives 0.0.
     */
    private fun parseRating(value: Any?): Double = when (value) {
        is Number -> value.toDouble()
        is String -> value.replace(',', '.').toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    /**
     * Returns the first 19xx or 20xx run anywhere in the text, e.g. "12/03/2015" gives "2015";
     * text without one gives blank.
     */
    private fun yearFromDate(value: String): String {
        if (value.isBlank()) return ""
        return YEAR_REGEX.find(value)?.value.orEmpty()
    }

    /**
     * First candidate from streamUrlsFor, or null when it returns none.
     */
    fun streamUrlFor(item: MediaItemData): String? = streamUrlsFor(item).firstOrNull()

    /**
     * Returns URLs in preference order. Movies use the existing streamUrl, else a rebuilt one.
     * Series and episodes use only the existing streamUrl. Live channels are ordered by the stored
     * output formats.
     */
    fun streamUrlsFor(item: MediaItemData): List<String> {
        val preserved = item.streamUrl?.takeIf { it.isNotBlank() }
        val id = item.sourceId.takeIf { it.isNotBlank() }
        return when (item.type) {
            MediaType.LIVE -> if (id != null) {
                // Null when no formats were stored for this server and user; both ts and HLS then
                // count as allowed.
                val allowedOutputFormats = outputFormatsByAccount[capabilityKey]
                val extension = item.containerExtension.ifBlank { "ts" }.trimStart('.')
                val tsUrl = "$base/live/${config.username.enc()}/${config.password.enc()}/$id.$extension"
                val m3u8Url = "$base/live/${config.username.enc()}/${config.password.enc()}/$id.m3u8"
                // The query string is ignored when checking for a .m3u8 path.
                val preservedIsHls = preserved?.substringBefore('?')?.endsWith(".m3u8", ignoreCase = true) == true
                val tsAllowed = allowedOutputFormats?.let { "ts" in it || "mpegts" in it } ?: true
                val hlsAllowed = allowedOutputFormats?.let { "m3u8" in it || "hls" in it } ?: true
                // Order candidates by what the account is allowed to stream.
                val urls = buildList {
                    // With stored formats {m3u8} and extension ts, ts is not allowed, so the else
                    // branch yields the preserved or m3u8 URL. With no stored formats the order is
                    // ts, preserved, m3u8.
                    if (!extension.equals("m3u8", ignoreCase = true) && (tsAllowed || !hlsAllowed)) {
                        if (tsAllowed) add(tsUrl)
                        if (preserved != null) add(preserved)
                        if (hlsAllowed) add(m3u8Url)
                    } else {
                        if (preserved != null) add(preserved) else add(m3u8Url)
                        if (tsAllowed) add(tsUrl)
                    }
                    if (preservedIsHls && preserved != null) add(preserved)
                }.distinct()
                // Formats such as {mp4} alone with no preserved URL leave the list empty, so the
                // ts URL is returned anyway.
                urls.ifEmpty { listOf(tsUrl) }
            } else {
                // Without sourceId no live URL can be built, so only an existing one is offered.
                preserved?.let(::listOf).orEmpty()
            }
            MediaType.MOVIE -> {
                preserved?.let(::listOf) ?: id?.let { movieId ->
                    val extension = item.containerExtension.ifBlank { "mp4" }.trimStart('.')
                    listOf("$base/movie/${config.username.enc()}/${config.password.enc()}/$movieId.$extension")
                } ?: emptyList()
            }
            MediaType.SERIES, MediaType.EPISODE -> preserved?.let(::listOf).orEmpty()
        }
    }

    companion object {
        /**
         * Shared by every client in the process. ConcurrentHashMap lets authenticate write while
         * streamUrlsFor reads from other threads.
         */
        private val outputFormatsByAccount = ConcurrentHashMap<String, Set<String>>()
        /**
         * Matches four-digit years from 1900 to 2099; yearFromDate takes the first match.
         */
        private val YEAR_REGEX = Regex("(19|20)\\d{2}")
    }
}

/**
 * Reads a backdrop that may be a string, an array or null, and returns the first string or number
 * that starts with http. The whole value is consumed in every case so the reader stays aligned for
 * the next key.
 */
private fun JsonReader.readFirstImage(): String? = when (peek()) {
    JsonToken.STRING -> nextString().takeIf { it.startsWith("http") }
    JsonToken.BEGIN_ARRAY -> {
        var found: String? = null
        beginArray()
        while (hasNext()) {
            if (found == null && (peek() == JsonToken.STRING || peek() == JsonToken.NUMBER)) {
                // found stays null for a non-http element, so later elements are still checked.
                found = nextString().takeIf { it.startsWith("http") }
            } else {
                skipValue()
            }
        }
        endArray()
        found
    }
    JsonToken.NULL -> {
        nextNull()
        null
    }
    else -> {
        skipValue()
        null
    }
}

/**
 * Scalars become text and null becomes blank. Objects and arrays are skipped and read as blank, so
 * an unexpected type never breaks the surrounding object.
 */
private fun JsonReader.readScalarString(): String =
    when (peek()) {
        JsonToken.STRING, JsonToken.NUMBER -> nextString()
        JsonToken.BOOLEAN -> nextBoolean().toString()
        JsonToken.NULL -> {
            nextNull()
            ""
        }
        else -> {
            skipValue()
            ""
        }
    }

/**
 * Preferred fields when flattening an object, joined in this order.
 */
private val metadataKeys = arrayOf("language", "lang", "title", "name", "label", "codec", "format")

// Flattens JSON metadata (arrays, objects or scalars) into a readable string.
private fun Any?.cleanMetadata(): String {
    // opt returns JSONObject.NULL for an explicit JSON null.
    if (this == null || this == JSONObject.NULL) return ""
    // Arrays join distinct nonblank elements with ", ". Objects join preferred keys with " • ",
    // e.g. language en and codec aac give "en • aac"; otherwise they fall back to the first four
    // nonblank values.
    val raw = when (this) {
        is JSONArray -> (0 until length()).mapNotNull { index ->
            opt(index).cleanMetadata().takeIf { it.isNotBlank() }
        }.distinct().joinToString(", ")
        is JSONObject -> metadataKeys
            .mapNotNull { key -> opt(key).cleanMetadata().takeIf { it.isNotBlank() } }
            .distinct()
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" • ")
            ?: keys().asSequence()
                .mapNotNull { key -> opt(key).cleanMetadata().takeIf { it.isNotBlank() } }
                .map { it.trim() }
                .take(4)
                .joinToString(", ")
        else -> toString().trim()
    }
    // Strips one pair of brackets, e.g. "[pt]" gives "pt". Placeholders null, [], {} and - become
    // blank.
    val cleaned = raw.removeSurrounding("[", "]").trim()
    return cleaned.takeUnless { it.equals("null", true) || it == "[]" || it == "{}" || it == "-" }.orEmpty()
}

/**
 * Uses form encoding, so a space becomes '+'; the same encoding is used for path segments in
 * stream URLs.
 */
private fun String.enc(): String = URLEncoder.encode(this, StandardCharsets.UTF_8.toString())
