/*
 * Draws one cell of a lazy list or grid, and the opcode picks the kind of cell. Opcode 0 draws a
 * media card with open and favorite actions, opcode 1 draws a profile card, and any other opcode
 * draws a row of league cards. Each click action is wrapped in remember, keyed on the data it
 * binds, so recomposition reuses the same action object until that data changes. The primary
 * constructor is private. The two public constructors decide how items, receiverState and
 * argCallback are read.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tv.ui.FocusCard
import app.tv.ui.mediaCard
import app.screen.HomeViewModel
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.UserProfile
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent
import com.cyratra.tv.sports.SportsEngine.SportLeague

/**
 * What items, receiverState and argCallback hold depends on the opcode. They can be media items,
 * profiles or events, then the view model or the league rows, then a counter, a callback or a
 * league click handler.
 */
internal class LeagueAndProfileContent private constructor(val opcode: Int, val items: List<Any?>, val receiverState: Any?, val argCallback: Any?) {
    /**
     * This constructor always uses opcode 2 and swaps the arguments: events become items and
     * leagueRows become receiverState.
     */
    constructor(leagueRows: ArrayList<Any?>, events: List<Any?>, onLeagueClick: (Any?, Any?) -> Any?) : this(2, events, leagueRows, onLeagueClick)
    /**
     * This constructor is used for media (0) and profile (1) cells, where receiverState is the
     * view model.
     */
    constructor(items: List<Any?>, receiverState: HomeViewModel, argCallback: Any?, opcode: Int) : this(opcode, items, receiverState, argCallback)
    @Composable
    operator fun invoke(lazyRow: Any, index: Int) {
        // The media variant is laid out in a grid, the others in a list
        val lazyItemScope: Any = if (opcode == 0) lazyRow as LazyGridItemScope else lazyRow as LazyItemScope
        val indexInt = index
            when (opcode) {
                0 -> {
                    val activeProfile = receiverState as HomeViewModel
                    val itemData = items[indexInt] as MediaItemData
                    val cure = remember(activeProfile, itemData) {
                        MediaItemClickAction(activeProfile, itemData, 3)
                    }
                    val cure2 = remember(activeProfile, itemData) {
                        // argCallback is cast to MutableIntState here, and ActionCallback opcode 0
                        // later casts it again, so the object must satisfy both casts.
                        ActionCallback(activeProfile, itemData, argCallback as MutableIntState, 0)
                    }
                    val onSave = 150
                    val onClear = 216
                    val composerState2 = true
                    val composable2 = cure as (() -> Unit)
                    val composable3 = cure2 as (() -> Unit)
                    mediaCard(itemData, composable2, Modifier, onSave, onClear, composerState2, composable3)
                }
                1 -> {
                    val releaseDate = argCallback as () -> Unit
                    val profileLang = receiverState as HomeViewModel
                    val profileFlag = items[indexInt] as UserProfile
                    // The action is also keyed on the callback, so passing a new callback builds a
                    // new ActionCallback.
                    val cure3 = remember(profileLang, profileFlag, releaseDate) {
                        ActionCallback(profileLang, profileFlag, releaseDate, 3)
                    }
                    profileCard(profileFlag, cure3 as (() -> Unit))
                }
                else -> {
                    val onLeagueClick = argCallback as (Any?, Any?) -> Any?
                    val leagues = (receiverState as ArrayList<*>)[indexInt] as List<SportLeague>
                    val leagueRowModifier = Modifier.fillMaxWidth()
                    Row(leagueRowModifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                    for (league in leagues) {
                        // Each league's count scans every event, so the cost grows with leagues
                        // times events. For example, three events whose leaguePath equals
                        // league.path give a count of 3.
                        val eventCount = items.count { (it as SportEvent).leaguePath == league.path }
                        // The same corner size is used for the card shape and is also passed to
                        // FocusCard.
                        val cornerSize = 14f
                        val shape = RoundedCornerShape(cornerSize.dp)
                        // A league with no logo entry gets null here, and that null is passed on
                        // to SportLeagueContent.
                        val logoUrl = SportsEngine.leagueLogos[league.path] as String?
                        val cardModifier = Modifier.weight(1.0f).height(106.dp)
                        val cure4 = remember(league, onLeagueClick) {
                            LeagueClickAction(league, onLeagueClick)
                        }
                        // The content lambda receives the card's selected flag and passes it to
                        // SportLeagueContent.
                        FocusCard(
                            cure4 as () -> Unit, cardModifier, cornerSize.dp, 1.04f, false,
                        ) { selected -> SportLeagueContent(shape, logoUrl, league, eventCount).invoke(selected, currentComposer, 0) }
                    }
                    // Fill the remaining row slots with spacers
                    for (index2 in 0 until (5 - leagues.size)) {
                        // With 3 leagues, 5 - 3 gives 2 spacers, so each card takes one fifth of
                        // the width. With 5 or more leagues the range is empty and no spacer is
                        // drawn.
                        Spacer(Modifier.weight(1.0f))
                    }
                    }
                }
            }
    }
}
