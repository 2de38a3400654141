/*
 * Holds the main screen's Compose state and the logic that drives it: the loaded catalog, the
 * current screen and its back stack, the category and item selections per section, and counters
 * that tell readers to refresh. Catalog data comes in through reloadCatalog and
 * refreshLiveCatalog, which replace `catalog` and then call indexCatalog so that per-category
 * lookups in liveItemsFor, movieItemsFor and seriesItemsFor see the new items. Those lookups read
 * favoritesRevision, so any Compose reader recomposes when favorites or groups change. Navigation
 * goes through navigateTo, which pushes the current screen onto backStack and may stop at a PIN
 * gate for adult items. selectDestination clears the stack for a root tab, and popScreen and
 * goToDefaultScreen handle going back.
 */
package app.screen

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.filter.RecentsFilter
import app.state.PlayMedia
import app.ui.moviePlayback
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.Catalog
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SeriesDetails
import com.cyratra.tv.data.UserProfile
import com.cyratra.tv.player.DeadLinksStore

/** Estado y lógica de la pantalla principal. */
internal class HomeViewModel(
    internal val repository: LunaRepository,
) {
    /**
     * Recently played live channel ids, newest first. playLiveChannel caps the list at 12 and
     * clearHistory empties it; it lives only in memory here.
     */
    val recentChannelIds = mutableStateListOf<String>()
    val catalog = mutableStateOf(Catalog())

    val hasSource = mutableStateOf(repository.preferences.hasConfiguredSource())

    /**
     * The starting screen is chosen once, at construction: Setup when no source is configured,
     * Home otherwise.
     */
    val screen = mutableStateOf<Screen>(
        if (repository.preferences.hasConfiguredSource()) Screen.Home else Screen.Setup,
    )

    /**
     * The root tab is kept apart from `screen` because detail and player screens map to no tab.
     * currentDestination falls back to this value for them, and goToDefaultScreen uses it to
     * choose the list to return to.
     */
    val destination = mutableStateOf(Destination.HOME)

    val movieDetails = mutableStateOf<MediaItemData?>(null)
    val seriesDetails = mutableStateOf<SeriesDetails?>(null)
    val loading = mutableStateOf(false)
    val loadError = mutableStateOf<String?>(null)

    /**
     * Only the change of this counter matters. invalidateCatalog increments it so observers know a
     * reload was requested.
     */
    val refreshCounter = mutableIntStateOf(0)

    val fontScale = mutableFloatStateOf(repository.preferences.uiFontScale())

    val keepCatalogClock = mutableStateOf(repository.preferences.keepCatalogClock())

    /**
     * Category ids: "all" is both the default and the fallback. "favorites" and ids starting with
     * "group:" are handled specially in filterItems, and any other id is matched against the
     * items' categoryId.
     */
    val liveCategoryId = mutableStateOf("all")
    val movieCategoryId = mutableStateOf("all")
    val seriesCategoryId = mutableStateOf("all")
    val lastLiveChannelId = mutableStateOf(repository.preferences.lastLiveChannelId())

    /**
     * Holds the selected movie id: selectItemForType, selectMovieCategory and reloadCatalog all
     * fill it from movie lists.
     */
    val selectedLiveId = mutableStateOf("")
    val selectedSeriesId = mutableStateOf("")

    val liveHintShown = mutableStateOf(false)

    /**
     * openSearchPopup sets this to true. Every navigateTo and selectDestination resets it to
     * false.
     */
    internal val _busy = mutableStateOf(false)
    /**
     * Holds a non-live item picked in onItemSelected. closeItemActions and every navigation step
     * clear it back to null.
     */
    val pendingError = mutableStateOf<MediaItemData?>(null)
    /**
     * Ids of adult items already unlocked with the PIN. navigateTo lets these through without
     * asking again, and switchProfile clears the set.
     */
    val hiddenItemIds = mutableSetOf<String>()
    /**
     * Revision counters are only ever incremented. Readers observe the change, not the value.
     */
    val liveRevision = mutableIntStateOf(0)
    val favoritesRevision = mutableIntStateOf(0)
    val recentsRevision = mutableIntStateOf(0)
    val searchText = mutableStateOf("")

    /**
     * Screens pushed by navigateTo, taken back by popScreen. selectDestination and
     * disconnectSource empty it.
     */
    val backStack = mutableStateListOf<Screen>()

    /**
     * The target held back by the adult PIN gate. pendingItem and pendingScreen are plain fields;
     * hasPendingItem and pendingName are their observable mirror for the UI. clearSelection resets
     * all four together.
     */
    internal var pendingItem: MediaItemData? = null
    internal var pendingScreen: Screen? = null
    val hasPendingItem = mutableStateOf(false)
    val pendingName = mutableStateOf("")

    /**
     * The category selectors reset the matching search and scroll ticks to 0.
     */
    val liveTick = mutableIntStateOf(0)
    val movieTick = mutableIntStateOf(0)
    val seriesTick = mutableIntStateOf(0)
    val radioTick = mutableIntStateOf(0)
    val favoritesTick = mutableIntStateOf(0)
    val recentsTick = mutableIntStateOf(0)
    val movieSearchTick = mutableIntStateOf(0)
    val movieScrollTick = mutableIntStateOf(0)
    val liveSearchTick = mutableIntStateOf(0)
    val liveScrollTick = mutableIntStateOf(0)
    val seriesSearchTick = mutableIntStateOf(0)
    val seriesScrollTick = mutableIntStateOf(0)

    /** Agrupa canales una vez por catálogo para no escanear toda la lista en cada cambio de categoría. */
    internal var liveByCategory: Map<String?, List<MediaItemData>> = emptyMap()
    internal var movieByCategory: Map<String?, List<MediaItemData>> = emptyMap()
    internal var seriesByCategory: Map<String?, List<MediaItemData>> = emptyMap()

    /**
     * Must run after every catalog replacement, or non-special category lookups read stale lists.
     * Items with a null categoryId are grouped under a null key, which the *ItemsFor lookups never
     * query, so those items appear only under "all", "favorites" or groups.
     */
    internal fun indexCatalog(c: Catalog) {
        liveByCategory = c.live.groupBy { it.categoryId }
        movieByCategory = c.movies.groupBy { it.categoryId }
        seriesByCategory = c.series.groupBy { it.categoryId }
    }

    /** Actualiza solo la lista live desde el proveedor. */
    internal suspend fun refreshLiveCatalog() {
        // A null result means the refresh failed, so the current catalog is kept. An empty list is
        // ignored too, so a blank response does not wipe the channels.
        val live = repository.refreshLiveStreams() ?: return
        if (live.isNotEmpty()) {
            val current = catalog.value
            catalog.value = current.copy(live = live)
            // All three maps are rebuilt even though only live changed, because indexCatalog
            // always regroups the whole catalog.
            indexCatalog(catalog.value)
        }
    }

    /** Invalida la caché del repositorio y señala una recarga. */
    internal fun invalidateCatalog() {
        repository.invalidate()
        refreshCounter.intValue++
    }

    /**
     * Reanuda el último contenido reproducido guardado en preferencias.
     * Devuelve true si se navegó al destino guardado; false si no hay nada o falla la resolución.
     */
    internal suspend fun resumeLastPlayed(): Boolean {
        // Returns false early when auto-resume is off or nothing is saved. This lets the caller
        // fall back to its normal start screen.
        if (!repository.preferences.autoResumeLastPlayed()) return false
        val last = repository.preferences.lastPlayedMedia() ?: return false
        val hidePin = repository.preferences.hideAdultContent()
        when (last.type) {
            MediaType.LIVE -> {
                // Matches the saved id against either the item id or its sourceId. Items with a
                // blank sourceId are matched by id only.
                val live = catalog.value.live.firstOrNull {
                    it.id == last.itemId || (!it.sourceId.isNullOrBlank() && it.sourceId == last.itemId)
                } ?: return false
                // An adult item is not resumed while adult content is hidden. No PIN prompt is
                // shown.
                if (hidePin && RecentsFilter.isAdult(live)) return false
                setLiveChannel(live.id)
                destination.value = Destination.LIVE
                setScreen(LivePlayerDestination(live))
                return true
            }
            MediaType.MOVIE -> {
                val fromCatalog = catalog.value.movies.firstOrNull {
                    it.id == last.itemId || (!it.sourceId.isNullOrBlank() && it.sourceId == last.itemId)
                } ?: return false
                if (hidePin && RecentsFilter.isAdult(fromCatalog)) return false
                // Uses the playback-resolved movie when available; otherwise the catalog entry is
                // played as is.
                val resolved = repository.resolveMovieForPlayback(fromCatalog) ?: fromCatalog
                destination.value = Destination.MOVIES
                setScreen(VodPlayerDestination(item = resolved, episode = null))
                return true
            }
            MediaType.SERIES -> {
                val seriesBase = catalog.value.series.firstOrNull {
                    it.id == last.itemId || (!it.sourceId.isNullOrBlank() && it.sourceId == last.itemId)
                } ?: return false
                if (hidePin && RecentsFilter.isAdult(seriesBase)) return false
                // A failure while loading series details becomes an empty episode list, so the
                // method returns false instead of throwing.
                val details = runCatching { repository.seriesDetails(seriesBase) }.getOrNull()
                val episodes = details?.episodesBySeason?.values?.flatten().orEmpty()
                val savedEpisode = last.episodeId
                // Un episodio guardado explícitamente no cae al primero si ya no existe.
                val episode = if (!savedEpisode.isNullOrBlank()) {
                    episodes.firstOrNull { it.id == savedEpisode }
                } else {
                    // With no saved episode, the per-series last episode is used, then the first
                    // episode of the flattened seasons. Example: no stored last episode and
                    // seasons {1:[e1,e2]} → e1.
                    val lastEpisodeId = repository.preferences.lastEpisodeId(seriesBase.id)
                    episodes.firstOrNull { it.id == lastEpisodeId } ?: episodes.firstOrNull()
                }
                if (episode == null) return false
                destination.value = Destination.SERIES
                // setScreen is used instead of navigateTo, so nothing is pushed on the back stack
                // and the adult gate is not consulted here; hidePin was checked above.
                setScreen(
                    VodPlayerDestination(
                        item = seriesBase,
                        episode = episode,
                    ),
                )
                return true
            }
            else -> return false
        }
    }

    /**
     * If the current category yields nothing, this falls back to the whole adult-filtered live
     * list, so channel zapping still works. That fallback skips the dead-link filter and favorites
     * ordering of liveItemsFor.
     */
    val filteredLiveChannels: List<MediaItemData>
        get(): List<MediaItemData> {
            val cat = liveCategoryId.value
            val hide = repository.preferences.hideAdultContent()
            val base = liveItemsFor(cat)
            return if (base.isEmpty()) {
                RecentsFilter.filterItems(catalog.value.live, hide)
            } else {
                base
            }
        }

    /**
     * Wraps around at the end. Example: three channels and current at index 2 → index 0. An
     * unknown current channel gives the first one.
     */
    fun nextItem(current: MediaItemData): MediaItemData? {
        val l = filteredLiveChannels
        if (l.isEmpty()) return null
        val i = l.indexOfFirst { it.id == current.id }
        if (i < 0) return l.firstOrNull()
        return l[(i + 1) % l.size]
    }

    /**
     * `i <= 0` covers both the first channel and a channel not in the list. In both cases this
     * wraps to the last channel.
     */
    fun previousItem(current: MediaItemData): MediaItemData? {
        val l = filteredLiveChannels
        if (l.isEmpty()) return null
        val i = l.indexOfFirst { it.id == current.id }
        return if (i <= 0) l.lastOrNull() else l[i - 1]
    }

    /**
     * The order is favorites, then custom groups (never for live), then "all", then the remote
     * categories. A remote "all" entry is reused so its name is kept; otherwise a default one is
     * added. The adult filter runs last, over the merged list.
     */
    fun buildCategories(type: MediaType): List<MediaCategory> {
        val fav = MediaCategory("favorites", "Favoritos", type)
        val groups = if (type == MediaType.LIVE) {
            emptyList()
        } else {
            repository.preferences.customGroups(type).map { g ->
                MediaCategory(g.id, g.name, type)
            }
        }
        val rawRemote = when (type) {
            MediaType.LIVE -> catalog.value.liveCategories
            MediaType.MOVIE -> catalog.value.movieCategories
            MediaType.SERIES -> catalog.value.seriesCategories
            else -> emptyList()
        }
        val all = rawRemote.firstOrNull { it.id == "all" } ?: MediaCategory("all", "Todos", type)
        val others = rawRemote.filter { it.id != "all" }
        val merged = listOf(fav) + groups + listOf(all) + others
        return RecentsFilter.filterCategories(merged, repository.preferences.hideAdultContent())
    }

    /**
     * Selects the item first so the toggle acts on what is now highlighted. Both revisions are
     * bumped so favorites views and live lists recompose. Returns the repository's toggle result.
     */
    fun favoriteItem(item: MediaItemData): Boolean {
        selectItemForType(item)
        val result = repository.toggleFavorite(item)
        favoritesRevision.intValue++
        liveRevision.intValue++
        return result
    }

    fun isFavorite(item: MediaItemData): Boolean {
        // The value is discarded. Reading it registers a state read, so a Compose caller
        // recomposes when favorites change.
        favoritesRevision.intValue
        return repository.isFavorite(item)
    }

    /**
     * base is the full list of one media type. Every branch ends with the adult-content filter.
     */
    internal fun filterItems(categoryId: String, base: List<MediaItemData>): List<MediaItemData> {
        favoritesRevision.intValue
        val items = when {
            categoryId == "favorites" -> {
                val favs = repository.preferences.favorites()
                // Favorites keep the catalog order of base, not the order they were favorited.
                if (favs.isEmpty()) emptyList() else base.filter { it.id in favs }
            }
            categoryId == "all" -> base
            categoryId.startsWith("group:") -> {
                // Group results follow the group's stored order, and ids missing from base are
                // dropped. Example: ordered [b,a,x] and base [a,b] → [b,a].
                val ordered = repository.preferences.groupItemsOrdered(categoryId)
                if (ordered.isEmpty()) emptyList() else {
                    val orderedSet = ordered.toHashSet()
                    base.filter { it.id in orderedSet }.associateBy { it.id }.let { map ->
                        ordered.mapNotNull { id -> map[id] }
                    }
                }
            }
            else -> base.filter { it.categoryId == categoryId }
        }
        return RecentsFilter.filterItems(items, repository.preferences.hideAdultContent())
    }

    internal fun liveItemsFor(categoryId: String): List<MediaItemData> {
        favoritesRevision.intValue
        val hide = repository.preferences.hideAdultContent()
        val base = when {
            // Special categories go through filterItems over the full list; other ids use the
            // index built by indexCatalog.
            categoryId == "all" || categoryId == "favorites" || categoryId.startsWith("group:") -> {
                filterItems(categoryId, catalog.value.live)
            }
            else -> RecentsFilter.filterItems(liveByCategory[categoryId] ?: emptyList(), hide)
        }
        // Oculta los canales marcados como caídos cuando la opción está activa.
        val deadFree = if (AstraEnginePrefs.hideDeadLinks && DeadLinksStore.deadCount > 0) {
            base.filter { ch ->
                val url = ch.streamUrl?.takeIf { it.isNotBlank() } ?: repository.streamUrl(ch)
                url.isNullOrBlank() || !DeadLinksStore.isDead(url)
            }
        } else {
            base
        }
        // In "all", favorites move to the front, and both parts keep their relative order.
        // Example: [a,b,c] with favorites {c} → [c,a,b].
        if (categoryId == "all") {
            val favs = repository.preferences.favorites()
            if (favs.isNotEmpty()) return deadFree.filter { it.id in favs } + deadFree.filter { it.id !in favs }
        }
        return deadFree
    }

    internal fun movieItemsFor(categoryId: String): List<MediaItemData> {
        favoritesRevision.intValue
        val hide = repository.preferences.hideAdultContent()
        return when {
            categoryId == "all" || categoryId == "favorites" || categoryId.startsWith("group:") -> {
                filterItems(categoryId, catalog.value.movies)
            }
            else -> RecentsFilter.filterItems(movieByCategory[categoryId] ?: emptyList(), hide)
        }
    }

    internal fun seriesItemsFor(categoryId: String): List<MediaItemData> {
        favoritesRevision.intValue
        val hide = repository.preferences.hideAdultContent()
        return when {
            categoryId == "all" || categoryId == "favorites" || categoryId.startsWith("group:") -> {
                filterItems(categoryId, catalog.value.series)
            }
            else -> RecentsFilter.filterItems(seriesByCategory[categoryId] ?: emptyList(), hide)
        }
    }

    internal suspend fun reloadCatalog(force: Boolean) {
        // Without a configured source, the state is reset and the setup screen is shown. The
        // repository is not called.
        if (!repository.preferences.hasConfiguredSource()) {
            hasSource.value = false
            loadError.value = null
            catalog.value = Catalog()
            setScreen(Screen.Setup)
            return
        }

        hasSource.value = true
        loadError.value = null
        // A forced reload clears the catalog and the open details first, and asks the repository
        // for online validation.
        if (force) {
            catalog.value = Catalog()
            seriesDetails.value = null
            movieDetails.value = null
        }

        val result = repository.loadCatalog(onlineValidated = force)
        // When no catalog comes back, the previous one stays in place and only loadError changes
        // below.
        result.catalog?.let {
            catalog.value = it
            indexCatalog(it)
            val liveCats = buildCategories(MediaType.LIVE)
            val movieCats = buildCategories(MediaType.MOVIE)
            val seriesCats = buildCategories(MediaType.SERIES)

            // A selected category that no longer exists (removed remotely or a deleted group)
            // falls back to "all". This must happen before the item selections below, which are
            // read from the selected categories.
            if (liveCats.none { it.id == liveCategoryId.value }) liveCategoryId.value = "all"
            if (movieCats.none { it.id == movieCategoryId.value }) movieCategoryId.value = "all"
            if (seriesCats.none { it.id == seriesCategoryId.value }) seriesCategoryId.value = "all"

            val liveItems = liveItemsFor(liveCategoryId.value)
            val savedPlaying = repository.preferences.lastLiveChannelId()
            // The channel saved in preferences wins if it is visible in the current category.
            // Otherwise the current channel is kept if still present, and if not, the first
            // channel or "" is used.
            if (!savedPlaying.isNullOrBlank() && liveItems.any { it.id == savedPlaying }) {
                setLiveChannel(savedPlaying)
            } else if (liveItems.none { it.id == lastLiveChannelId.value }) {
                setLiveChannel(liveItems.firstOrNull()?.id ?: "")
            }

            val movies = movieItemsFor(movieCategoryId.value)
            if (movies.none { it.id == selectedLiveId.value }) selectedLiveId.value = movies.firstOrNull()?.id ?: ""

            val ser = seriesItemsFor(seriesCategoryId.value)
            if (ser.none { it.id == selectedSeriesId.value }) selectedSeriesId.value = ser.firstOrNull()?.id ?: ""
        }

        // Always overwritten, so a successful load with no error clears an earlier message.
        loadError.value = result.error
        hasSource.value = false
    }

    /**
     * Exceptions are caught. The message goes to loadError, and seriesDetails is overwritten with
     * null. `loading` brackets the call.
     */
    internal suspend fun loadSeriesDetails(series: MediaItemData): SeriesDetails? {
        loading.value = true
        val result = runCatching { repository.seriesDetails(series) }
        val details = result.getOrNull()
        result.exceptionOrNull()?.let { loadError.value = it.message }
        seriesDetails.value = details
        loading.value = false
        return details
    }

    internal suspend fun loadMovieDetails(movie: MediaItemData): MediaItemData? {
        // Not wrapped in runCatching, so a failure propagates to the caller and movieDetails keeps
        // its old value.
        val details = repository.movieDetails(movie)
        movieDetails.value = details
        return details
    }

    /**
     * Switches the screen without pushing the current one, then trims the stack. A same-kind
     * details entry on top is dropped, and every player entry on top is removed. Back from the new
     * details therefore does not return into a player or a stale details screen of the same kind.
     */
    internal fun pushDetail(item: MediaItemData) {
        val target = when (item.type) {
            MediaType.SERIES -> SeriesDetailsDestination(item)
            else -> MovieDetailsDestination(item)
        }
        setScreen(target)
        if (target is SeriesDetailsDestination) {
            if (backStack.lastOrNull() is SeriesDetailsDestination) {
                backStack.removeLastOrNull()
            }
        } else if (target is MovieDetailsDestination && backStack.lastOrNull() is MovieDetailsDestination) {
            backStack.removeLastOrNull()
        }
        while (backStack.lastOrNull() is VodPlayerDestination) {
            backStack.removeLastOrNull()
        }
    }

    /**
     * Setup, Settings and Unknown all count as the settings tab. Detail and player screens report
     * the stored destination.
     */
    internal fun currentDestination(): Destination = when (screen.value) {
        Screen.Home -> Destination.HOME
        Screen.Live -> Destination.LIVE
        SportsDestination.INSTANCE -> Destination.SPORTS
        Screen.Movies -> Destination.MOVIES
        Screen.Series -> Destination.SERIES
        Screen.Radio -> Destination.RADIO
        Screen.Favorites -> Destination.FAVORITES
        Screen.Recents -> Destination.RECENTS
        Screen.HomeOverview -> Destination.HOME
        Screen.Unknown, Screen.Setup, Screen.Settings -> Destination.SETTINGS
        is MovieDetailsDestination, is SeriesDetailsDestination,
        is LivePlayerDestination, is VodPlayerDestination -> destination.value
        else -> destination.value
    }

    /**
     * Without a source, any tab leads to setup. Otherwise the popup, item actions, back stack and
     * open details are reset before the root screen is shown.
     */
    internal fun selectDestination(destination: Destination) {
        if (!repository.preferences.hasConfiguredSource()) {
            setScreen(Screen.Setup)
            return
        }

        // `this.` is needed because the parameter shadows the property.
        this.destination.value = destination
        setBusy(false)
        pendingError.value = null
        backStack.clear()
        seriesDetails.value = null
        movieDetails.value = null
        setScreen(
            when (destination) {
                Destination.HOME -> Screen.Home
                // Opening the live tab resets the hint flag that selectLiveCategory sets.
                Destination.LIVE -> { liveHintShown.value = false; Screen.Live }
                Destination.SPORTS -> SportsDestination.INSTANCE
                Destination.MOVIES -> Screen.Movies
                Destination.SERIES -> Screen.Series
                Destination.RADIO -> Screen.Radio
                Destination.FAVORITES -> Screen.Favorites
                Destination.RECENTS -> Screen.Recents
                Destination.SETTINGS -> Screen.Settings
            }
        )
    }

    internal fun goToDefaultScreen() {
        // The back stack takes priority. The fallbacks below apply only when it is empty.
        if (popScreen()) return
        val next = when (val current = screen.value) {
            is LivePlayerDestination -> Screen.Live
            is VodPlayerDestination -> {
                // Leaving a VOD player with nothing on the stack opens the details screen of the
                // played movie or series.
                when (current.item.type) {
                    MediaType.SERIES -> SeriesDetailsDestination(current.item)
                    else -> MovieDetailsDestination(current.item)
                }
            }
            else -> when (destination.value) {
                Destination.LIVE -> Screen.Live
                Destination.SPORTS -> SportsDestination.INSTANCE
                Destination.MOVIES -> Screen.Movies
                Destination.SERIES -> Screen.Series
                else -> Screen.Home
            }
        }
        setScreen(next)
    }

    internal fun popScreen(): Boolean {
        val prev = backStack.removeLastOrNull() ?: return false
        setScreen(prev)
        return true
    }

    /**
     * Updates only the in-memory state. playLiveChannel is the caller that also persists the id.
     */
    internal fun setLiveChannel(id: String) {
        lastLiveChannelId.value = id
    }

    internal fun setBusy(value: Boolean) {
        _busy.value = value
    }

    internal fun setScreen(value: Screen) {
        screen.value = value
    }

    fun currentCatalog(): Catalog = catalog.value

    fun currentScreen(): Screen = screen.value

    fun currentFavoritesRevision(): Int = favoritesRevision.intValue

    fun currentSearchText(): String = searchText.value

    fun currentHasSource(): Boolean = hasSource.value

    fun currentLiveCategoryId(): String = liveCategoryId.value

    /** Cambia de perfil activo y reinicia la navegación y las selecciones. */
    fun switchProfile(profile: UserProfile) {
        // Runs before the preference reads below, so they see whatever setActiveProfile changed.
        // The screen and backStack are left as they are.
        repository.preferences.setActiveProfile(profile.id)
        destination.value = Destination.HOME
        hiddenItemIds.clear()
        clearSelection()
        liveCategoryId.value = "all"
        movieCategoryId.value = "all"
        seriesCategoryId.value = "all"
        // The stored last channel is used when not blank; otherwise the first "all" channel, or
        // "".
        val last = repository.preferences.lastLiveChannelId().takeIf { it.isNotBlank() }
            ?: liveItemsFor("all").firstOrNull()?.id.orEmpty()
        setLiveChannel(last)
        selectedLiveId.value = movieItemsFor("all").firstOrNull()?.id ?: ""
        selectedSeriesId.value = seriesItemsFor("all").firstOrNull()?.id ?: ""
    }

    /** Categoría de películas: selecciona la primera pelicula visible. */
    internal fun selectMovieCategory(id: String) {
        // Picks the first visible movie, or "" for an empty category, and resets the search and
        // scroll ticks.
        movieCategoryId.value = id
        selectedLiveId.value = movieItemsFor(id).firstOrNull()?.id ?: ""
        movieSearchTick.intValue = 0
        movieScrollTick.intValue = 0
    }

    /** Categoría de series: selecciona la primera serie visible. */
    internal fun selectSeriesCategory(id: String) {
        seriesCategoryId.value = id
        selectedSeriesId.value = seriesItemsFor(id).firstOrNull()?.id ?: ""
        seriesSearchTick.intValue = 0
        seriesScrollTick.intValue = 0
    }

    fun clearSelection() {
        // Drops the PIN-gated target and hides the prompt. The unlocked-id set is untouched.
        pendingScreen = null
        pendingItem = null
        pendingName.value = ""
        hasPendingItem.value = false
    }

    fun onItemSelected(item: MediaItemData) {
        selectItemForType(item)
        // A live item has its favorite toggled directly. Any other type is stored in pendingError
        // for the item-actions UI.
        if (item.type == MediaType.LIVE) {
            repository.toggleFavorite(item)
            favoritesRevision.intValue++
            liveRevision.intValue++
        } else {
            pendingError.value = item
        }
    }

    fun playLiveChannel(channel: MediaItemData) {
        val id = channel.id
        // A blank id skips recents and persistence but still opens the player.
        if (id.isNotBlank()) {
            recentChannelIds.remove(id)
            recentChannelIds.add(0, id)
            // Dedupe, move to front, cap at 12. Example: playing an id already at position 5 moves
            // it to position 0, and a new 13th id pushes out the oldest.
            while (recentChannelIds.size > 12) recentChannelIds.removeAt(recentChannelIds.lastIndex)
            setLiveChannel(id)
            repository.preferences.setLastLiveChannelId(id)
        }
        navigateTo(LivePlayerDestination(channel))
    }

    fun navigateTo(screen: Screen) {
        val pinItem = when (screen) {
            is MovieDetailsDestination -> screen.item
            is SeriesDetailsDestination -> screen.item
            is LivePlayerDestination -> screen.item
            is VodPlayerDestination -> screen.item
            else -> null
        }
        // An adult item not yet unlocked is parked with the pending fields for the PIN prompt, and
        // no navigation happens. verifyAndOpenAdultContent resumes it.
        if (pinItem != null && RecentsFilter.isAdult(pinItem)) {
            val unlocked = pinItem.id in hiddenItemIds
            if (!unlocked) {
                setBusy(false)
                pendingError.value = null
                pendingScreen = screen
                pendingItem = pinItem
                pendingName.value = pinItem.name
                hasPendingItem.value = true
                return
            }
        }
        setBusy(false)
        pendingError.value = null
        // The current screen is pushed before switching, which is what lets popScreen return to
        // it.
        backStack.add(this.screen.value)
        setScreen(screen)
    }

    fun selectItemForType(item: MediaItemData) {
        val id = item.id
        when (item.type) {
            MediaType.LIVE -> setLiveChannel(id)
            MediaType.MOVIE -> selectedLiveId.value = id
            MediaType.SERIES -> selectedSeriesId.value = id
            else -> Unit
        }
    }

    fun addRecent(item: MediaItemData) {
        repository.addRecent(item)
        // Bumps the revision so recents lists reload from the repository.
        recentsRevision.intValue++
    }

    // --- sports ---
    /**
     * The loaded catalog; the sports hub reads its live channels.
     */
    fun currentState(): Catalog = catalog.value

    fun onAction(action: PlayMedia) {
        playLiveChannel(action.channel)
    }

    // --- root screen and browsing ---
    /** Popup de busca aberto (openSearchPopup/closeSearchPopup; navegar fecha). */
    val busy: androidx.compose.runtime.MutableState<Boolean>
        get() = _busy

    /** Verdadeiro enquanto reloadCatalog carrega (liga hasSource no início e desliga no fim). */
    fun isSourceConfigured(): Boolean = hasSource.value

    /**
     * Reports only whether an error message is present. Kotlin allows this function beside the
     * property of the same name.
     */
    fun loadError(): Boolean = loadError.value != null

    val kioskRefreshTick = mutableIntStateOf(0)

    val seriesDetailsCache = mutableMapOf<String, SeriesDetails>()

    /** Recarga disparada pela raiz (ReloadCoroutine tipo 0). */
    suspend fun resumeLastPlayed2(force: Boolean) = reloadCatalog(force)

    fun screen(): Screen = screen.value

    fun catalog(): Catalog = catalog.value

    fun openRoot(destination: Destination) = selectDestination(destination)

    fun requestReload() = invalidateCatalog()

    fun openSearchPopup() = setBusy(true)

    fun closeSearchPopup() = setBusy(false)

    fun closeItemActions() {
        pendingError.value = null
    }

    /** Confere o PIN e abre o conteúdo adulto pendente. */
    fun verifyAndOpenAdultContent(pin: String): Boolean {
        // A wrong PIN returns false and leaves the pending target in place, so the prompt can be
        // retried.
        if (!repository.preferences.verifyParentalPin(pin)) return false
        // The target is captured before clearSelection nulls it. The id is added to hiddenItemIds
        // first so the navigateTo call passes the gate.
        val target = pendingScreen
        pendingItem?.let { hiddenItemIds.add(it.id) }
        clearSelection()
        if (target != null) navigateTo(target)
        return true
    }

    fun cancelAdultPin() = clearSelection()

    fun openParentalPinSettings() {
        clearSelection()
        selectDestination(Destination.SETTINGS)
    }

    // --- details ---
    /** Detalhes do filme carregados por loadDetails (os mesmos de movieDetails). */
    val details: androidx.compose.runtime.MutableState<MediaItemData?>
        get() = movieDetails

    /** Catálogo atual, lido pelas ações de clique (uiState.movies). */
    val uiState: Catalog
        get() = catalog.value

    /** Estado inicial do botão "Minha lista" da tela de detalhes: o item está nos favoritos. */
    fun itemStatus(item: MediaItemData): Boolean = isFavorite(item)

    /** Carrega os detalhes do filme aberto (get_vod_info). */
    suspend fun loadDetails(item: MediaItemData): MediaItemData? = loadMovieDetails(item)

    /**
     * Resolve o stream do filme e abre o player; devolve a mensagem de erro, ou null quando o
     * player foi aberto. fromStart apaga a posição salva de [item] antes.
     */
    suspend fun play(movie: MediaItemData, item: MediaItemData, fromStart: Boolean): String? {
        // New state holders are made on every call, and only the error is read back after
        // moviePlayback returns.
        val loading = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val dialog = mutableStateOf(false)
        moviePlayback(fromStart, item, movie, loading, error, dialog)
        return error.value
    }

    /** Seleciona o item conforme o tipo (ação de clique tipo 3). */
    fun selectItem(item: MediaItemData) = selectItemForType(item)

    /** Abre o player num destino já montado (episódio escolhido na tela da série). */
    fun pushDetail(screen: Screen) = navigateTo(screen)

    // --- player screens ---
    /** Relógio sobre o player: a mesma opção do relógio do catálogo. */
    val showClock: androidx.compose.runtime.MutableState<Boolean>
        get() = keepCatalogClock

    /** Guia curto do canal para a barra de informação (vazio quando falha). */
    suspend fun loadEpg(channel: MediaItemData): List<com.cyratra.tv.data.EpgProgram> =
        runCatching { repository.shortEpg(channel) }.getOrDefault(emptyList())

    /** Sai do player para a lista ou o detalhe de onde veio. */
    fun closePlayer() = goToDefaultScreen()

    /** Guarda o último conteúdo tocado (e o episódio da série), lido por resumeLastPlayed. */
    fun onPlayerOpened(item: MediaItemData, type: MediaType, episode: com.cyratra.tv.data.EpisodeData?) {
        repository.preferences.saveLastPlayedMedia(type, item.id, episode?.id)
        if (episode != null) repository.preferences.setLastEpisodeId(item.id, episode.id)
        addRecent(item)
    }

    /** Progresso do VOD, guardado pela id do episódio (ou do filme). */
    fun savePlaybackProgress(
        progressId: String,
        type: MediaType,
        item: MediaItemData,
        episode: com.cyratra.tv.data.EpisodeData?,
        index: Int,
        episodes: List<com.cyratra.tv.data.EpisodeData>,
        positionMs: Long,
        durationMs: Long,
    ) {
        repository.preferences.savePlaybackState(progressId, positionMs, durationMs)
    }

    /** Fim da reprodução: marca como visto e zera a posição para recomeçar do início. */
    fun onPlaybackEnded(item: MediaItemData, episode: com.cyratra.tv.data.EpisodeData?, nextEpisode: com.cyratra.tv.data.EpisodeData?) {
        // Progress and watched state are keyed by the episode id when there is one, otherwise by
        // the item id.
        val id = episode?.id ?: item.id
        repository.preferences.setWatched(id)
        repository.preferences.resetPlaybackState(id)
    }

    /**
     * Abre um episódio no player e o guarda como o último da série; do próprio player troca de
     * episódio sem empilhar o anterior.
     */
    fun openEpisode(series: MediaItemData, episode: com.cyratra.tv.data.EpisodeData) {
        repository.preferences.setLastEpisodeId(series.id, episode.id)
        val target = VodPlayerDestination(series, episode)
        // Outside the player, navigateTo pushes the current screen and applies the adult gate.
        if (screen.value is VodPlayerDestination) setScreen(target) else navigateTo(target)
    }

    // --- settings ---
    fun setShowClock(value: Boolean) {
        // showClock returns this same state, so the player clock follows the change.
        keepCatalogClock.value = value
        repository.preferences.setKeepCatalogClock(value)
    }

    /**
     * Clamped to 0.9..1.35 like the stored preference; the value saved is the one read back.
     */
    fun setUiFontScale(scale: Float) {
        // The stored value is the clamped one. Example: 2.0 → 1.35, 0.5 → 0.9.
        fontScale.floatValue = scale.coerceIn(0.9f, 1.35f)
        repository.preferences.setUiFontScale(fontScale.floatValue)
    }

    /** Apaga recentes e progresso local; a revisão avisa quem lista os recentes. */
    fun clearHistory() {
        // Clears the in-memory recent channels too, and bumps the revision so recents lists
        // reload.
        repository.clearHistory()
        recentChannelIds.clear()
        recentsRevision.intValue++
    }

    /** Abre a tela de fonte (Xtream/M3U); voltar retorna às configurações. */
    fun openSourceManager() {
        // Goes through navigateTo, so the current screen is pushed and back returns to it.
        navigateTo(Screen.Setup)
    }

    /** Remove as credenciais salvas e volta para a configuração inicial da fonte. */
    fun disconnectSource() {
        // Preferences are cleared and the repository invalidated before the state reset. The back
        // stack is emptied so back cannot leave setup.
        repository.preferences.clearSource()
        repository.invalidate()
        catalog.value = Catalog()
        hasSource.value = false
        backStack.clear()
        setScreen(Screen.Setup)
    }

    /** Página Sobre (tela do tipo configurações). */
    fun openAbout() {
        navigateTo(Screen.Unknown)
    }

    /** Os times favoritos são geridos no Sports Hub. */
    fun openSportsTeams() {
        selectDestination(Destination.SPORTS)
    }

    /**
     * A gravação toca como filme a partir do arquivo (URI file:), com id "rec_" + nome do arquivo.
     */
    fun playRecording(recording: com.cyratra.tv.player.AstraRecorder.RecFile, title: String) {
        // The file URI becomes the streamUrl, so the item can play without a catalog entry.
        val item = MediaItemData(
            id = "rec_" + recording.file.name,
            name = title,
            type = MediaType.MOVIE,
            streamUrl = recording.file.toURI().toString(),
        )
        navigateTo(VodPlayerDestination(item, null))
    }

    // --- browse (wave 5) ---
    /** Favorito do item (folha de grupos). */
    fun toggleFavorite(item: MediaItemData): Boolean = favoriteItem(item)

    /** Grupo próprio ("Meu Grupo") do tipo do item cuja folha está aberta. */
    fun createGroup(name: String, type: MediaType): com.cyratra.tv.data.CustomGroup {
        val group = repository.preferences.createGroup(name, type)
        // Group lists and group filters read favoritesRevision, so bumping it refreshes them.
        favoritesRevision.intValue++
        return group
    }

    fun renameGroup(groupId: String, name: String): Boolean =
        repository.preferences.renameGroup(groupId, name).also { favoritesRevision.intValue++ }

    fun removeGroup(groupId: String): Boolean =
        repository.preferences.deleteGroup(groupId).also { favoritesRevision.intValue++ }

    fun addItemToGroup(groupId: String, item: MediaItemData) {
        // Toggles only when the item is absent, which makes adding idempotent. The revision is
        // bumped even when nothing changed.
        if (!repository.preferences.isInGroup(groupId, item.id)) repository.preferences.toggleGroupItem(groupId, item.id)
        favoritesRevision.intValue++
    }

    fun removeItemFromGroup(groupId: String, itemId: String) {
        // Mirrors addItemToGroup: toggles only when the item is present, so removing an absent
        // item does nothing.
        if (repository.preferences.isInGroup(groupId, itemId)) repository.preferences.toggleGroupItem(groupId, itemId)
        favoritesRevision.intValue++
    }

    fun moveItemInGroup(groupId: String, itemId: String, direction: Int): Boolean =
        repository.preferences.moveGroupItem(groupId, itemId, direction).also { favoritesRevision.intValue++ }

    // --- browse2 (wave 6) ---
    /** Posição (índice, deslocamento) da lista de categorias de cada seção, guardada pela barra de categorias. */
    val liveCategoryScrollIndex = mutableIntStateOf(0)
    /**
     * Each index/offset pair is written together by the update*CategoryScroll methods.
     */
    val liveCategoryScrollOffset = mutableIntStateOf(0)
    val movieCategoryScrollIndex = mutableIntStateOf(0)
    val movieCategoryScrollOffset = mutableIntStateOf(0)
    val seriesCategoryScrollIndex = mutableIntStateOf(0)
    val seriesCategoryScrollOffset = mutableIntStateOf(0)

    fun updateLiveCategoryScroll(index: Int, offset: Int) {
        liveCategoryScrollIndex.intValue = index
        liveCategoryScrollOffset.intValue = offset
    }

    fun updateMovieCategoryScroll(index: Int, offset: Int) {
        movieCategoryScrollIndex.intValue = index
        movieCategoryScrollOffset.intValue = offset
    }

    fun updateSeriesCategoryScroll(index: Int, offset: Int) {
        seriesCategoryScrollIndex.intValue = index
        seriesCategoryScrollOffset.intValue = offset
    }

    /** Categoria ao vivo: seleciona o primeiro canal visível e volta as listas ao topo. */
    fun selectLiveCategory(id: String) {
        liveCategoryId.value = id
        // Selects the first visible channel (after dead-link filtering), or "" when the category
        // is empty.
        setLiveChannel(liveItemsFor(id).firstOrNull()?.id ?: "")
        liveSearchTick.intValue = 0
        liveScrollTick.intValue = 0
        // Marks the hint as shown; selectDestination resets it when the live tab is opened again.
        liveHintShown.value = true
    }
}
