package app.ui

import app.screen.BrowseState
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine

// Item content for the lazy lists; [kind] selects which list it renders
class SportsListItemContent : l6.g_2 {
    /**
     * Selects the branch of d: 0 media chip, 1 episode card, 2 settings tile row, 3 event card, 4
     * league card; any other value renders the category chip.
     */
    @JvmField
    val kind: Int
    @JvmField
    val items: List<*>
    /**
     * Each branch reads state, callback and selected by slot, so parameter names don't fix their
     * meaning.
     */
    @JvmField
    val state: Any?
    @JvmField
    val callback: Any?
    @JvmField
    val selected: Any?

    constructor(items: List<*>, selectedStreamHolder: Any?, trailerCallback: Any?, onSelect: Any?, kind: Int) {
        // With kind 1, d reads state as BrowseState, callback as the current MediaItemData and
        // selected as the show item.
        this.kind = kind
        this.items = items
        this.selected = selectedStreamHolder
        this.state = trailerCallback
        this.callback = onSelect
    }

    constructor(categories: List<*>, selectedKey: List<*>?, onTabClick: Any?, allTileFocusRequester: l6.c_2?, kind: Int) {
        // With kind 3, selected must be a non-null Map; with the chip branch, selected holds the
        // event list and callback the selected key String.
        this.kind = kind
        this.items = categories
        this.selected = selectedKey
        this.callback = onTabClick
        this.state = allTileFocusRequester
    }

    constructor(tileRows: java.util.ArrayList<*>?, focusRequesters: List<*>, selectionState: v0.x0_2?, callbackState: v0.x0_2?) {
        // state must be a non-null ArrayList of rows; items is indexed by the global tile index,
        // so it needs an entry for every tile.
        this.kind = 2
        this.state = tileRows
        this.items = focusRequesters
        this.selected = selectionState
        this.callback = callbackState
    }

    constructor(mediaItems: List<*>, onItemClick: l6.c_2?, selectedItem: MediaItemData?, itemState: v0.z0_2?) {
        this.kind = 0
        this.items = mediaItems
        this.state = onItemClick
        this.selected = selectedItem
        this.callback = itemState
    }

    /**
     * Always returns w5.n_2.a; the index argument must be a Number within items (or within the
     * rows for kind 2).
     */
    override fun d(
        scope: Any?,
        index: Any?,
        composer: Any?,
        flags: Any?
    ): Any? {
        when (kind) {
            // Selectable chip for a media item
            0 -> {
                val itemScope = scope as a0.c_2?
                val itemIndex = (index as Number).toInt()
                val composerState = composer as v0.k_2
                val changedFlags = (flags as Number).toInt()
                val onItemClick = state as l6.c_2?
                // Compose change flags for the item scope and the index
                var localFlags = if ((changedFlags and 6) == 0) {
                    (if ((composerState as v0.g0_2).h(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Example: flags 0, scope same (2), index changed (32) gives 34; 34 and 147 is 2,
                // not 146, so the body runs.
                if ((changedFlags and 48) == 0) {
                    localFlags = localFlags or if ((composerState as v0.g0_2).f(itemIndex)) 32 else 16
                }
                val localComposer = composerState as v0.g0_2
                // 146 is 2 or 16 or 128: only that combination lets U skip, and X() then runs
                // instead of the body.
                if (localComposer.U(localFlags and 1, (localFlags and 147) != 146)) {
                    val item = items[itemIndex] as MediaItemData
                    // c0 opens a group with this constant key; q(false) below must close it on
                    // this path.
                    localComposer.c0(-1038726733)
                    val cardTitle = item.name
                    val clickable = localComposer.h(onItemClick) or localComposer.j(item)
                    var lambda = localComposer.R()
                    // v0.j_2.a marks an empty slot; the lambda is rebuilt only then or when
                    // onItemClick or item changed.
                    if (clickable || lambda === v0.j_2.a) {
                        lambda = ClickAction(onItemClick, item, callback as v0.z0_2?, 2)
                        localComposer.m0(lambda)
                    }
                    val action = lambda as l6.a_2
                    val selectedItem = selected as MediaItemData?
                    MediaItemChips.MediaChip(
                        0, 12, cardTitle, action, null, composerState,
                        selectedItem?.id == item.id
                    )
                    localComposer.q(false)
                } else {
                    localComposer.X()
                }
            }
            // Episode card; missing artwork falls back to the show's image
            1 -> {
                val itemScope = scope as a0.c_2?
                val itemIndex = (index as Number).toInt()
                val composerState = composer as v0.k_2
                val changedFlags = (flags as Number).toInt()
                val currentItem = callback as MediaItemData?
                val browseState = state as BrowseState?
                val showItem = selected as MediaItemData?
                var localFlags = if ((changedFlags and 6) == 0) {
                    (if ((composerState as v0.g0_2).h(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 48) == 0) {
                    localFlags = localFlags or if ((composerState as v0.g0_2).f(itemIndex)) 32 else 16
                }
                val localComposer = composerState as v0.g0_2
                if (localComposer.U(localFlags and 1, (localFlags and 147) != 146)) {
                    val key = items[itemIndex] as EpisodeData
                    localComposer.c0(1897612185)
                    // Artwork falls back from the episode to the show image, then the show
                    // backdrop; showItem must be non-null whenever the episode lacks imageUrl or
                    // localImageRes.
                    val imageUrlImage = key.imageUrl ?: showItem!!.imageUrl ?: showItem.backdropUrl
                    val localImageRes = key.localImageRes
                    val displayEpisode = key.copy(
                        imageUrl = imageUrlImage,
                        localImageRes = localImageRes ?: showItem!!.localImageRes
                    )
                    // Change detection uses the raw episode, not displayEpisode, and the callback
                    // receives the raw episode.
                    val composable = localComposer.j(browseState) or
                            localComposer.j(currentItem) or
                            localComposer.j(showItem) or
                            localComposer.j(key)
                    var lambda = localComposer.R()
                    if (composable || lambda === v0.j_2.a) {
                        val fn = EpisodeActionHelperCallback(browseState, currentItem, showItem, key, 3)
                        localComposer.m0(fn)
                        lambda = fn
                    }
                    EpisodeActionHelper.EpisodeCard(
                        displayEpisode,
                        lambda as l6.a_2,
                        composerState, EpisodeData.`$stable`
                    )
                    localComposer.q(false)
                } else {
                    localComposer.X()
                }
            }
            // Row of up to four settings tiles, padded with spacers
            2 -> {
                val rowState = scope as a0.c_2?
                val outerIndex = (index as Number).toInt()
                val composerState = composer as v0.k_2
                val changedFlags = (flags as Number).toInt()
                var localFlags = if ((changedFlags and 6) == 0) {
                    (if ((composerState as v0.g0_2).h(rowState)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 48) == 0) {
                    localFlags = localFlags or if ((composerState as v0.g0_2).f(outerIndex)) 32 else 16
                }
                val localComposer = composerState as v0.g0_2
                if (localComposer.U(localFlags and 1, (localFlags and 147) != 146)) {
                    // Each row is a List of SettingsTileDef; the cast fails if state is null.
                    val chunk = (state as java.util.ArrayList<*>)[outerIndex] as List<*>
                    localComposer.c0(1446517662)
                    val paddedModifier = y.u0_2.c(m1.m_2.a, 1.0f)
                    val rowMeasure = y.r0.a(
                        y.g_2.g(12), m1.b_2.m,
                        composerState, 6
                    )
                    val hash = localComposer.T.hashCode()
                    val composition = localComposer.m()
                    val modifier = m1.a_2.c(paddedModifier, composerState)
                    val apply = m2.f_2.b
                    localComposer.f0()
                    if (localComposer.S) {
                        localComposer.l(apply)
                    } else {
                        localComposer.p0()
                    }
                    v0.q_2.G(rowMeasure, m2.f_2.e, composerState)
                    v0.q_2.G(composition, m2.f_2.d, composerState)
                    v0.q_2.G(hash, m2.f_2.f, composerState)
                    v0.q_2.C(composerState, m2.f_2.g)
                    v0.q_2.G(modifier, m2.f_2.c, composerState)
                    localComposer.c0(890333152)
                    chunk.forEachIndexed { tileIndex, def ->
                        val globalIndex = outerIndex * 4 + tileIndex
                        // The count passed to each tile is the size of all categories, not of this
                        // row.
                        val tileCount = SettingsScreen.categories.size
                        val slotModifier = r1.d_2.j(
                            v0.h1_2.n(1.0f),
                            items[globalIndex] as r1.u_2
                        )
                        // Only a change of index rebuilds the action; later changes to selected or
                        // callback are not picked up by a remembered one.
                        val indexChanged = localComposer.f(globalIndex)
                        var rememberedFn = localComposer.R()
                        if (indexChanged || rememberedFn === v0.j_2.a) {
                            rememberedFn = SetTabIndexAction(
                                globalIndex,
                                selected as v0.x0_2?,
                                callback as v0.x0_2?
                            )
                            localComposer.m0(rememberedFn)
                        }
                        SettingsScreen.SettingsTile(
                            def as SettingsTileDef, globalIndex, tileCount,
                            slotModifier, rememberedFn as l6.a_2, composerState, 0
                        )
                    }
                    localComposer.q(false)
                    localComposer.c0(890354938)
                    // Pads every row to four slots: a three-tile row gets one spacer. A row over
                    // four gives a negative count, which repeat runs zero times.
                    repeat(4 - chunk.size) {
                        y.a_2.c(
                            v0.h1_2.n(1.0f),
                            composerState
                        )
                    }
                    a0.x_2.M(localComposer, false, true, false)
                } else {
                    localComposer.X()
                }
            }
            // Sport event card
            3 -> {
                val a8 = scope as a0.c_2?
                val a9 = (index as Number).toInt()
                val composerState = composer as v0.k_2
                val changedFlags = (flags as Number).toInt()
                val onEventLongClick = callback as l6.c_2?
                val onEventClick = state as l6.c_2?
                var localFlags = if ((changedFlags and 6) == 0) {
                    (if ((composerState as v0.g0_2).h(a8)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 48) == 0) {
                    localFlags = localFlags or if ((composerState as v0.g0_2).f(a9)) 32 else 16
                }
                val localComposer = composerState as v0.g0_2
                if (localComposer.U(localFlags and 1, (localFlags and 147) != 146)) {
                    val event = items[a9] as SportsEngine.SportEvent
                    localComposer.c0(1865114056)
                    // A missing or non-true entry in the map counts as not selected.
                    val equalsResult = (selected as Map<*, *>)[event.key] == true
                    val composable = localComposer.j(event) or
                        localComposer.h(onEventClick) or
                        localComposer.h(onEventLongClick)
                    var action = localComposer.R()
                    // Rebuilt when the event or either click callback changes.
                    if (composable || action === v0.j_2.a) {
                        action = SportEventLiveRoute(event, onEventClick, onEventLongClick)
                        localComposer.m0(action)
                    }
                    SportsHubScreens.EventCard(
                        event, equalsResult, null, action as l6.a_2, composerState,
                        SportsEngine.SportEvent.`$stable`, 4
                    )
                    localComposer.q(false)
                } else {
                    localComposer.X()
                }
            }
            // League card with the number of its events
            4 -> {
                val a12 = scope as a0.c_2?
                val a13 = (index as Number).toInt()
                val composerState = composer as v0.k_2
                val changedFlags = (flags as Number).toInt()
                val onLeagueClick = state as l6.c_2?
                val onLeagueOpen = callback as l6.e_2?
                var localFlags = if ((changedFlags and 6) == 0) {
                    (if ((composerState as v0.g0_2).h(a12)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 48) == 0) {
                    localFlags = localFlags or if ((composerState as v0.g0_2).f(a13)) 32 else 16
                }
                val localComposer = composerState as v0.g0_2
                if (localComposer.U(localFlags and 1, (localFlags and 147) != 146)) {
                    val league = items[a13] as SportsEngine.SportLeague
                    localComposer.c0(-1803083752)
                    val events = selected as List<*>
                    // Counts events whose leaguePath equals the league path; recomputed on every
                    // run of the body, 0 when none match.
                    val count = events.count { (it as SportsEngine.SportEvent).leaguePath == league.path }
                    val composable = localComposer.j(league) or
                        localComposer.h(onLeagueOpen) or
                        localComposer.h(onLeagueClick)
                    var action = localComposer.R()
                    if (composable || action === v0.j_2.a) {
                        action = StandingsLoader(league, onLeagueOpen, onLeagueClick)
                        localComposer.m0(action)
                    }
                    SportsHubScreens.LeagueCard(
                        league, count, action as l6.a_2, composerState,
                        SportsEngine.SportLeague.`$stable`
                    )
                    localComposer.q(false)
                } else {
                    localComposer.X()
                }
            }
            // Category chip labelled with the number of matching events
            else -> {
                val a12 = scope as a0.c_2?
                val a13 = (index as Number).toInt()
                val composerState = composer as v0.k_2
                val changedFlags = (flags as Number).toInt()
                val onCategoryClick = state as l6.c_2?
                val sportEvents = selected as List<*>?
                var localFlags = if ((changedFlags and 6) == 0) {
                    (if ((composerState as v0.g0_2).h(a12)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 48) == 0) {
                    localFlags = localFlags or if ((composerState as v0.g0_2).f(a13)) 32 else 16
                }
                val localComposer = composerState as v0.g0_2
                if (localComposer.U(localFlags and 1, (localFlags and 147) != 146)) {
                    val category = items[a13] as SportsEngine.SportCategory
                    localComposer.c0(-1746508310)
                    // "all" counts every event; sportEvents must be non-null in both cases.
                    val eventCount = if (category.key == "all") {
                        sportEvents!!.size
                    } else {
                        sportEvents!!.count { (it as SportsEngine.SportEvent).sportKey == category.key }
                    }
                    // Zero hides the count, e.g. 3 matching events give "label · 3", none gives
                    // just the label.
                    val label = if (eventCount > 0) "${category.label} \u00b7 $eventCount" else category.label
                    // A null selected key leaves every chip unselected.
                    val isSelected = (callback as String?) == category.key
                    val composable = localComposer.h(onCategoryClick) or localComposer.j(category)
                    var action = localComposer.R()
                    if (composable || action === v0.j_2.a) {
                        action = CategoryClickAction(onCategoryClick, category)
                        localComposer.m0(action)
                    }
                    SportsHubScreens.CategoryChip(
                        label, null, isSelected, null, action as l6.a_2, composerState, 0, 10
                    )
                    localComposer.q(false)
                } else {
                    localComposer.X()
                }
            }
        }
        return w5.n_2.a
    }
}
