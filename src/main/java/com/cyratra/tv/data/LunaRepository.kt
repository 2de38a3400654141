/*
 * Loads and caches an IPTV catalog from an Xtream Codes or M3U source, and answers playback,
 * favourites, recents, details and EPG queries against it. loadCatalog sets the shared in-memory
 * catalog: a reused copy, a disk snapshot, a fresh network load, or, when loading fails, the
 * richest saved snapshot. Other methods read that state and fill their own concurrent per-id
 * caches. Every method reads the source configuration from preferences on each call. Changing the
 * source must go through saveSource, because invalidate then drops all of this state.
 */
package com.cyratra.tv.data

import android.content.Context
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LunaRepository(context: Context) {
    val preferences = LunaPreferences(context)
    private val diskCache = CatalogDiskCache(context.applicationContext)
    /**
     * Read together with cachedConfig: the in-memory catalog is reused only when the requested
     * config equals the one it was loaded for.
     */
    @Volatile private var cachedCatalog: Catalog? = null
    @Volatile private var cachedConfig: SourceConfig? = null
    /**
     * Parsed XMLTV programmes keyed by channel id, used only for M3U sources; cachedEpgUrl records
     * which EPG URL produced the map.
     */
    @Volatile private var cachedEpg: Map<String, List<EpgProgram>> = emptyMap()
    @Volatile private var cachedEpgUrl: String? = null

    /** Detalhes completos de VOD por id. */
    private val movieDetailsCache = ConcurrentHashMap<String, MediaItemData>()

    /** Detalhes de série (temporadas/episódios) carregados sob demanda. */
    private val seriesDetailsCache = ConcurrentHashMap<String, SeriesDetails>()

    /** EPG curto por canal, com TTL. */
    private val shortEpgCache = ConcurrentHashMap<String, Pair<Long, List<EpgProgram>>>()

    /** Lookup rápido id → item dos recentes. */
    private val recentItemCache = ConcurrentHashMap<String, MediaItemData>()

    /**
     * Escolhe, seção por seção, o snapshot local com mais itens; em empate fica o primeiro.
     */
    private fun chooseRicherFallback(first: Catalog?, second: Catalog?): Catalog? {
        // If only one snapshot exists, it is returned unchanged; if neither exists, the result is
        // null.
        if (first == null) return second
        if (second == null) return first

        // Each section is chosen on its own and categories follow their items, so they stay
        // consistent. For example, live 100 vs 80 takes first's live, while movies 10 vs 300 takes
        // second's movies. Using >= makes a tie keep first.
        val useFirstLive = first.live.size >= second.live.size
        val useFirstMovies = first.movies.size >= second.movies.size
        val useFirstSeries = first.series.size >= second.series.size

        return Catalog(
            liveCategories = if (useFirstLive) first.liveCategories else second.liveCategories,
            movieCategories = if (useFirstMovies) first.movieCategories else second.movieCategories,
            seriesCategories = if (useFirstSeries) first.seriesCategories else second.seriesCategories,
            live = if (useFirstLive) first.live else second.live,
            movies = if (useFirstMovies) first.movies else second.movies,
            series = if (useFirstSeries) first.series else second.series,
        )
    }

    /** Preenche as seções vazias do catálogo carregado com as do snapshot local. */
    private fun mergeEmptyXtreamSections(loaded: Catalog, fallback: Catalog): Catalog {
        // A section is replaced only when the fresh load returned nothing for it and the snapshot
        // has items. For example, loaded movies 0 and fallback movies 500 gives the fallback's
        // movies and movie categories, while non-empty sections stay as loaded.
        val useLive = loaded.live.isEmpty() && fallback.live.isNotEmpty()
        val useMovies = loaded.movies.isEmpty() && fallback.movies.isNotEmpty()
        val useSeries = loaded.series.isEmpty() && fallback.series.isNotEmpty()
        return loaded.copy(
            liveCategories = if (useLive) fallback.liveCategories else loaded.liveCategories,
            movieCategories = if (useMovies) fallback.movieCategories else loaded.movieCategories,
            seriesCategories = if (useSeries) fallback.seriesCategories else loaded.seriesCategories,
            live = if (useLive) fallback.live else loaded.live,
            movies = if (useMovies) fallback.movies else loaded.movies,
            series = if (useSeries) fallback.series else loaded.series,
        )
    }

    /**
     * With onlineValidated false, loadCatalog tries the in-memory copy, then a disk snapshot up to
     * 12 hours old, before the network. With true, it always reloads from the network.
     */
    suspend fun loadCatalog(config: SourceConfig = preferences.sourceConfig(), onlineValidated: Boolean = true): LoadResult {
        if (!config.isConfigured) {
            return LoadResult(error = "Configure uma fonte Xtream Codes ou M3U para carregar o conteúdo.")
        }

        // This fast path needs both an equal config and a non-null catalog. Otherwise it falls
        // through to the disk snapshot.
        if (!onlineValidated && cachedConfig == config && cachedCatalog != null) {
            return LoadResult(catalog = cachedCatalog)
        }

        if (!onlineValidated) {
            // 12 × 60 × 60 × 1000 = 43,200,000 ms; older snapshots are ignored here but can still
            // be served by the failure path below.
            val snapshot = withContext(Dispatchers.IO) { diskCache.load(config = config, maxAgeMs = 12L * 60L * 60L * 1000L) }
            if (snapshot != null) {
                cachedConfig = config
                cachedCatalog = snapshot
                return LoadResult(catalog = snapshot)
            }
        }

        // A validated reload drops the catalog and all per-item detail caches, so nothing from the
        // old load is served. The full EPG map is left in place.
        if (onlineValidated) {
            cachedCatalog = null
            cachedConfig = null
            movieDetailsCache.clear()
            seriesDetailsCache.clear()
            shortEpgCache.clear()
            recentItemCache.clear()
        }

        return runCatching {
            // Only Xtream loads get a snapshot to patch empty sections. It is read with no age
            // limit, before the network call, from both the current and the legacy disk formats.
            val fallbackSnapshot = if (config.type == SourceType.XTREAM) {
                withContext(Dispatchers.IO) {
                    val current = diskCache.load(config = config, maxAgeMs = Long.MAX_VALUE)
                    val legacy = diskCache.loadLegacy(config = config, maxAgeMs = Long.MAX_VALUE)
                    chooseRicherFallback(current, legacy)
                }
            } else null

            val loaded = withContext(Dispatchers.IO) {
                when (config.type) {
                    SourceType.XTREAM -> XtreamClient(config).loadCatalog()
                    SourceType.M3U -> {
                        // A non-HTTP URL throws inside runCatching, so it ends in the offline
                        // fallback like any other failure.
                        if (config.m3uUrl.startsWith("http://") || config.m3uUrl.startsWith("https://")) {
                            HttpStreamClient.get(config.m3uUrl) { M3uParser.parse(it) }
                        } else {
                            throw IllegalArgumentException("A URL M3U precisa começar com http:// ou https://")
                        }
                    }
                }
            }

            // For M3U the snapshot is null, so the fresh load is used as is.
            val effective = if (fallbackSnapshot != null) mergeEmptyXtreamSections(loaded, fallbackSnapshot) else loaded

            cachedConfig = config
            cachedCatalog = effective
            // The merged result is written to disk so later offline starts and fallbacks see it.
            withContext(Dispatchers.IO) { diskCache.save(config, effective) }
            LoadResult(catalog = effective)
        }.getOrElse { error ->
            // Em caso de falha, serve o último catálogo salvo no aparelho.
            val offline = withContext(Dispatchers.IO) {
                // On any failure the richer of the current and legacy snapshots is served. The
                // error message is still returned alongside it, so the caller gets both a catalog
                // and the reason the refresh failed.
                val current = diskCache.load(config = config, maxAgeMs = Long.MAX_VALUE)
                val legacy = diskCache.loadLegacy(config = config, maxAgeMs = Long.MAX_VALUE)
                chooseRicherFallback(current, legacy)
            }
            if (offline != null) {
                cachedConfig = config
                cachedCatalog = offline
                LoadResult(catalog = offline, error = error.message)
            } else {
                LoadResult(error = error.message ?: "Não foi possível carregar a lista")
            }
        }
    }

    fun streamUrl(item: MediaItemData): String? {
        // The first candidate from streamUrls, or null when there are none.
        return streamUrls(item).firstOrNull()
    }

    /** Todas as URLs candidatas para reprodução do item. */
    fun streamUrls(item: MediaItemData): List<String> {
        val config = preferences.sourceConfig()
        return when (config.type) {
            SourceType.XTREAM -> XtreamClient(config).streamUrlsFor(item)
            // M3U items carry their own URL. The result is a one-element list, or empty when the
            // URL is null or blank.
            SourceType.M3U -> item.streamUrl?.takeIf { !it.isBlank() }?.let(::listOf).orEmpty()
        }
    }

    fun isFavorite(item: MediaItemData): Boolean = preferences.favorites().contains(item.id)

    fun toggleFavorite(item: MediaItemData): Boolean = preferences.toggleFavorite(item.id)

    fun addRecent(item: MediaItemData) {
        // Blank ids are neither cached nor recorded.
        if (item.id.isBlank()) return
        recentItemCache[item.id] = item
        preferences.addRecent(item.id)
    }

    fun clearHistory() {
        preferences.clearHistory()
        recentItemCache.clear()
    }

    fun recents(catalog: Catalog): List<MediaItemData> {
        val recentIds = preferences.recents()
        if (recentIds.isEmpty()) return emptyList()

        // Only ids not yet cached are looked up. Live, then movies, then series are scanned, and
        // the scan stops as soon as every missing id is found.
        val missing = recentIds.filterNot { recentItemCache.containsKey(it) }.toMutableSet()
        if (missing.isNotEmpty()) {
            fun collect(items: List<MediaItemData>) {
                if (missing.isEmpty()) return
                for (item in items) {
                    if (item.id in missing) {
                        recentItemCache[item.id] = item
                        missing.remove(item.id)
                        if (missing.isEmpty()) return
                    }
                }
            }
            collect(catalog.live)
            collect(catalog.movies)
            collect(catalog.series)
        }

        // Remove entradas obsoletas do cache de recentes
        if (recentItemCache.size > 40) {
            // Once the cache holds more than 40 entries, every id no longer in the recents list is
            // evicted.
            val keep = recentIds.toHashSet()
            recentItemCache.keys.toList().forEach { key ->
                if (key !in keep) recentItemCache.remove(key)
            }
        }

        // Results keep the order of the stored recent ids. Ids found neither in the cache nor in
        // the catalog are dropped. Progress and watched flags are read fresh from preferences on
        // each call.
        return recentIds.mapNotNull { id ->
            recentItemCache[id]?.let { item ->
                item.copy(
                    progress = preferences.playbackState(item.id).fraction,
                    watched = preferences.isWatched(item.id),
                )
            }
        }
    }

    fun favorites(catalog: Catalog): List<MediaItemData> {
        val favoriteIds = preferences.favorites()
        if (favoriteIds.isEmpty()) return emptyList()
        val wanted = favoriteIds.toHashSet()
        // Results follow catalog scan order, not the order favourites were added. Each id is
        // removed from wanted once matched, so a duplicate id in the catalog is added only once.
        return buildList(wanted.size) {
            fun scan(items: List<MediaItemData>) {
                if (wanted.isEmpty()) return
                for (item in items) {
                    if (item.id in wanted) {
                        add(item)
                        wanted.remove(item.id)
                        if (wanted.isEmpty()) return
                    }
                }
            }
            scan(catalog.live)
            scan(catalog.movies)
            scan(catalog.series)
        }
    }

    /** Atualiza só os canais ao vivo de uma fonte Xtream, também no catálogo em cache. */
    suspend fun refreshLiveStreams(): List<MediaItemData>? {
        val config = preferences.sourceConfig()
        // Null means no live update: non-Xtream source, empty result, or a failed request.
        if (config.type != SourceType.XTREAM) return null
        return withContext(Dispatchers.IO) {
            runCatching {
                val (liveCats, liveItems) = XtreamClient(config).loadLiveStreamsOnly()
                if (liveItems.isEmpty()) null else {
                    val current = cachedCatalog
                    if (current != null) {
                        // The synthetic "all" category is prepended so the live section keeps its
                        // catch-all entry after replacement.
                        val updated = current.copy(
                            liveCategories = listOf(MediaCategory("all", "Todos", MediaType.LIVE)) + liveCats,
                            live = liveItems,
                        )
                        cachedCatalog = updated
                        // The disk copy is updated only when an in-memory catalog exists;
                        // otherwise only the streams are returned.
                        diskCache.save(config, updated)
                    }
                    liveItems
                }
            }.getOrNull()
        }
    }

    /**
     * Unlike the validated reload in loadCatalog, this also drops the parsed EPG and its URL.
     */
    fun invalidate() {
        cachedCatalog = null
        cachedConfig = null
        cachedEpg = emptyMap()
        cachedEpgUrl = null
        movieDetailsCache.clear()
        seriesDetailsCache.clear()
        shortEpgCache.clear()
        recentItemCache.clear()
    }

    /** Libera caches de detalhe; com aggressive, também o EPG. */
    fun trimMemory(aggressive: Boolean = false) {
        // The catalog and the recents lookup survive trimming; aggressive additionally drops the
        // full EPG map.
        movieDetailsCache.clear()
        seriesDetailsCache.clear()
        shortEpgCache.clear()
        if (aggressive) {
            cachedEpg = emptyMap()
            cachedEpgUrl = null
        }
    }

    suspend fun movieDetails(movie: MediaItemData): MediaItemData {
        // Cached by item id. On a failed Xtream request the input item is returned and also
        // cached, so it is not requested again until the caches are cleared.
        movieDetailsCache[movie.id]?.let { return it }
        val config = preferences.sourceConfig()
        val details = withContext(Dispatchers.IO) {
            when (config.type) {
                SourceType.XTREAM -> runCatching { XtreamClient(config).getMovieDetails(movie) }.getOrDefault(movie)
                SourceType.M3U -> movie
            }
        }
        movieDetailsCache[movie.id] = details
        return details
    }

    suspend fun resolveMovieForPlayback(movie: MediaItemData): MediaItemData? {
        val details = movieDetails(movie)
        val url = streamUrl(details)?.trim().orEmpty()
        // Returns null unless the first resolved URL, after trimming, is an http or https URL.
        if (!url.startsWith("http://") && !url.startsWith("https://")) return null
        return details.copy(streamUrl = url)
    }

    fun withPlaybackState(item: MediaItemData): MediaItemData {
        return item.copy(
            progress = preferences.playbackState(item.id).fraction,
            watched = preferences.isWatched(item.id),
        )
    }

    suspend fun seriesDetails(series: MediaItemData): SeriesDetails {
        // A cached entry with no episodes counts as a miss. Together with the guarded store below,
        // this lets empty results be fetched again.
        seriesDetailsCache[series.id]?.takeIf { it.episodesBySeason.isNotEmpty() }?.let { return it }
        val config = preferences.sourceConfig()
        val details = withContext(Dispatchers.IO) {
            when (config.type) {
                // Errors from the Xtream request are not caught here and reach the caller.
                SourceType.XTREAM -> XtreamClient(config).getSeriesDetails(series)
                SourceType.M3U -> {
                    // Agrupa eventuais episódios embutidos; senão, expõe uma URL única.
                    val embedded = series.embeddedEpisodes.ifEmpty {
                        // With no embedded episodes, a non-blank stream URL becomes one episode
                        // defaulting to season 1, episode 1. With no URL, the series has no
                        // episodes.
                        series.streamUrl?.takeIf { !it.isBlank() }?.let { url ->
                            listOf(
                                EpisodeData(
                                    id = series.id,
                                    title = series.episodeTitle.ifBlank { series.name },
                                    season = series.season ?: 1,
                                    episode = series.episode ?: 1,
                                    imageUrl = series.imageUrl,
                                    streamUrl = url,
                                ),
                            )
                        }.orEmpty()
                    }
                    // TreeMap keeps seasons in ascending order.
                    SeriesDetails(series, TreeMap(embedded.groupBy { it.season }))
                }
            }
        }
        if (details.episodesBySeason.isNotEmpty()) seriesDetailsCache[series.id] = details
        return details
    }

    suspend fun shortEpg(item: MediaItemData, limit: Int = 12): List<EpgProgram> {
        // Limits are clamped to 1..192, e.g. 500 becomes 192 and 0 becomes 1.
        val capped = limit.coerceIn(1, 192)
        // The limit is part of the key, so the same channel fetched with different limits is
        // cached separately.
        val key = "${item.id}::$capped"
        val now = System.currentTimeMillis()
        val cached = shortEpgCache[key]
        // Entries are fresh for 5 × 60 × 1000 = 300,000 ms, measured from when the fetch started.
        if (cached != null && now - cached.first < 5 * 60 * 1000L) {
            return cached.second
        }
        val config = preferences.sourceConfig()
        val value = withContext(Dispatchers.IO) {
            when (config.type) {
                SourceType.XTREAM -> runCatching { XtreamClient(config).getShortEpg(item, capped) }.getOrDefault(emptyList())
                SourceType.M3U -> {
                    // A missing EPG URL yields an empty list, which is then cached for the TTL
                    // like any other result.
                    if (config.epgUrl.isBlank()) return@withContext emptyList<EpgProgram>()
                    // The whole XMLTV feed is reparsed when the URL changed or the map is empty. A
                    // failed or empty parse therefore retries on the next cache miss.
                    if (cachedEpgUrl != config.epgUrl || cachedEpg.isEmpty()) {
                        cachedEpg = runCatching { HttpStreamClient.get(config.epgUrl) { XmlTvParser.parse(it) } }.getOrElse { emptyMap() }
                        cachedEpgUrl = config.epgUrl
                    }
                    // Falls back to the item id when no EPG channel id is set.
                    val channelKey = item.epgChannelId.ifBlank { item.id }
                    val currentTime = System.currentTimeMillis()
                    // Programmes with endMillis 0 are kept as open-ended, and ones already ended
                    // are dropped. The first capped remaining entries are returned.
                    cachedEpg[channelKey].orEmpty()
                        .filter { it.endMillis == 0L || it.endMillis >= currentTime }
                        .take(capped)
                }
            }
        }
        shortEpgCache[key] = now to value
        return value
    }

    fun saveSource(config: SourceConfig) {
        preferences.saveSource(config)
        // Clearing every cache keeps data from the previous source from being served under the new
        // one.
        invalidate()
    }
}
