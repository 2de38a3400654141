/*
 * Renders one element of a lazy list, choosing by kind between a media chip, an episode card, a
 * row of settings tiles, a sport event card, a league header and a category filter chip. Every
 * constructor stores its arguments in the same generic fields, and invoke casts those fields back
 * to the types its branch needs, so the constructor used must match the branch its kind selects.
 * Click handlers are built inside remember, so they are rebuilt only when their keys change.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.screen.HomeViewModel as BrowseState
import app.tv.ui.SelectableChip
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine

// Item content for the lazy lists; [kind] selects which list it renders
class SportsListItemContent {
    /**
     * 0 through 4 pick their own branches and any other value selects the category chip; the last
     * two constructors fix it at 2 and 0.
     */
    @JvmField
    val kind: Int
    @JvmField
    val items: List<*>
    /**
     * state, callback and selected hold different types for each kind, for example a click
     * function for kind 0 but a list of tile rows for kind 2, and invoke casts them without
     * checks, so a wrong type fails at runtime when the item is composed.
     */
    @JvmField
    val state: Any?
    @JvmField
    val callback: Any?
    @JvmField
    val selected: Any?

    constructor(items: List<*>, selectedStreamHolder: Any?, trailerCallback: Any?, onSelect: Any?, kind: Int) {
        // trailerCallback goes to state and onSelect to callback; for kind 1, invoke reads these
        // as a BrowseState and the current MediaItemData, and for kind 3 as the click and
        // long-click handlers.
        this.kind = kind
        this.items = items
        this.selected = selectedStreamHolder
        this.state = trailerCallback
        this.callback = onSelect
    }

    /**
     * The category branch reads state as its click function, selected as the event list and
     * callback as the selected key string.
     */
    constructor(categories: List<*>, selectedKey: List<*>?, onTabClick: Any?, allTileFocusRequester: Function1<*, *>?, kind: Int) {
        this.kind = kind
        this.items = categories
        this.selected = selectedKey
        this.callback = onTabClick
        this.state = allTileFocusRequester
    }

    /**
     * state holds the rows of tile definitions, items holds one focus requester per tile in flat
     * order, and the two int states are passed to SetTabIndexAction.
     */
    constructor(tileRows: java.util.ArrayList<*>?, focusRequesters: List<*>, selectionState: MutableIntState?, callbackState: MutableIntState?) {
        this.kind = 2
        this.state = tileRows
        this.items = focusRequesters
        this.selected = selectionState
        this.callback = callbackState
    }

    constructor(mediaItems: List<*>, onItemClick: Function1<*, *>?, selectedItem: MediaItemData?, itemState: MutableState<*>?) {
        this.kind = 0
        this.items = mediaItems
        this.state = onItemClick
        this.selected = selectedItem
        this.callback = itemState
    }

    /**
     * The index argument must be within items (or within the rows for kind 2).
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        when (kind) {
            // Selectable chip for a media item
            0 -> {
                val itemIndex = index
                @Suppress("UNCHECKED_CAST")
                val onItemClick = state as ((MediaItemData) -> Unit)?
                run {
                    val item = items[itemIndex] as MediaItemData
                    val cardTitle = item.name
                    @Suppress("UNCHECKED_CAST")
                    val itemState = callback as MutableState<MediaItemData?>?
                    // The lambda is rebuilt only when onItemClick or item changed.
                    val action = remember(onItemClick, item) {
                        { itemState?.value = item; onItemClick?.invoke(item); Unit }
                    }
                    val selectedItem = selected as MediaItemData?
                    SelectableChip(cardTitle, selectedItem?.id == item.id, action)
                }
            }
            // Episode card; missing artwork falls back to the show's image
            1 -> {
                val itemIndex = index
                val currentItem = callback as MediaItemData?
                val browseState = state as BrowseState?
                val showItem = selected as MediaItemData?
                run {
                    val key = items[itemIndex] as EpisodeData
                    // Artwork is taken from the episode imageUrl, then the show's imageUrl, then
                    // its backdropUrl; showItem is read only when the episode has no URL, so a
                    // null showItem throws only in that case.
                    val imageUrlImage = key.imageUrl ?: showItem!!.imageUrl ?: showItem!!.backdropUrl
                    val localImageRes = key.localImageRes
                    // The copy is used for display only; the click handler passes the unchanged
                    // episode to openEpisode.
                    val displayEpisode = key.copy(
                        imageUrl = imageUrlImage,
                        localImageRes = localImageRes ?: showItem!!.localImageRes
                    )
                    // On click, the current item is added to recents if it and browseState are
                    // non-null; the episode opens only when showItem is present.
                    val lambda = remember(browseState, currentItem, showItem, key) {
                        {
                            currentItem?.let { browseState?.addRecent(it) }
                            if (showItem != null) browseState?.openEpisode(showItem, key)
                            Unit
                        }
                    }
                    EpisodeCard(
                        displayEpisode,
                        lambda
                    )
                }
            }
            // Row of up to four settings tiles, padded with spacers
            2 -> {
                val outerIndex = index
                run {
                    val chunk = (state as java.util.ArrayList<*>)[outerIndex] as List<*>
                    val paddedModifier = Modifier.fillMaxWidth()
                    Row(paddedModifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                    // globalIndex gives a tile's flat position, e.g. row 2, tile 1 gives 2 * 4 + 1
                    // = 9, so items needs a requester at each such index, and every row before the
                    // last must hold four tiles.
                    chunk.forEachIndexed { tileIndex, def ->
                        val globalIndex = outerIndex * 4 + tileIndex
                        // tileCount is the size of settingsTiles, not of this row.
                        val tileCount = settingsTiles.size
                        val slotModifier = Modifier.weight(1.0f).focusRequester(
                            items[globalIndex] as FocusRequester
                        )
                        // Keyed only on globalIndex, so the action keeps the int states it
                        // captured when that index was first composed.
                        val rememberedFn = remember(globalIndex) {
                            SetTabIndexAction(
                                globalIndex,
                                selected as MutableIntState?,
                                callback as MutableIntState?
                            )
                        }
                        SettingsTile(
                            def as SettingsTileDef, globalIndex, tileCount,
                            slotModifier, { rememberedFn.invoke() }
                        )
                    }
                    // Pads a short row so that each tile keeps a quarter of the width, e.g. a last
                    // row of 3 tiles gets 1 spacer; a row of 4 or more gets none.
                    repeat(4 - chunk.size) {
                        Spacer(
                            Modifier.weight(1.0f)
                        )
                    }
                    }
                }
            }
            // Sport event card
            3 -> {
                val a9 = index
                @Suppress("UNCHECKED_CAST")
                val onEventLongClick = callback as ((SportsEngine.SportEvent) -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val onEventClick = state as ((SportsEngine.SportEvent) -> Unit)?
                run {
                    val event = items[a9] as SportsEngine.SportEvent
                    // A missing key or any value other than true marks the event as not selected;
                    // a null map throws at the cast.
                    val equalsResult = (selected as Map<*, *>)[event.key] == true
                    val action = remember(event, onEventClick, onEventLongClick) {
                        SportEventLiveRoute(event, onEventClick, onEventLongClick)
                    }
                    EventCard(
                        event, equalsResult, onClick = { action.invoke() }
                    )
                }
            }
            // League card with the number of its events
            4 -> {
                val a13 = index
                val onLeagueClick = state as Function1<*, *>?
                val onLeagueOpen = callback as Function2<*, *, *>?
                run {
                    val league = items[a13] as SportsEngine.SportLeague
                    val events = selected as List<*>
                    // Scans the whole event list once for each league item, e.g. 2 of 5 events
                    // with this league's path give a count of 2.
                    val count = events.count { (it as SportsEngine.SportEvent).leaguePath == league.path }
                    val action = remember(league, onLeagueOpen, onLeagueClick) {
                        StandingsLoader(league, onLeagueOpen, onLeagueClick)
                    }
                    leagueHeader(
                        league, count, { action.invoke() }
                    )
                }
            }
            // Category chip labelled with the number of matching events
            else -> {
                val a13 = index
                val onCategoryClick = state as Function1<*, *>?
                val sportEvents = selected as List<*>?
                run {
                    val category = items[a13] as SportsEngine.SportCategory
                    // The category with key all counts every event, while other categories count
                    // events whose sportKey matches; a null list throws here.
                    val eventCount = if (category.key == "all") {
                        sportEvents!!.size
                    } else {
                        sportEvents!!.count { (it as SportsEngine.SportEvent).sportKey == category.key }
                    }
                    // 5 matches give the label followed by a middle dot and 5; zero leaves the
                    // label on its own.
                    val label = if (eventCount > 0) "${category.label} \u00b7 $eventCount" else category.label
                    // callback holds the selected category key, so a null key leaves every chip
                    // unselected.
                    val isSelected = (callback as String?) == category.key
                    val action = remember(onCategoryClick, category) {
                        CategoryClickAction(onCategoryClick, category)
                    }
                    filterChip(
                        label, null, isSelected, onClick = { action.invoke() }
                    )
                }
            }
        }
    }
}
