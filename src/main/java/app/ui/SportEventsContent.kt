package app.ui

import com.cyratra.tv.sports.SportsEngine.SportEvent

/**
 * Content for one row of a lazy column: row idx shows the events in groupedEvents[idx], padded
 * with spacers to four slots.
 */
class SportEventsContent(
    val groupedEvents: ArrayList<List<SportEvent>>,
    val favoriteEvents: Map<String, Boolean>,
    val onEventClick: (SportEvent) -> Unit,
    val focusKey: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(lazyColumn: Any?, index: Any?, composer: Any?, i: Any?): Any {
        val columnScope = lazyColumn as a0.c_2
        val idx = (index as Number).toInt()
        val c = composer as v0.k_2
        val changed = (i as Number).toInt()
        // Change flags for the item scope and the index
        var realIndex = if ((changed and 6) == 0) (if ((c as v0.g0_2).h(columnScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            realIndex = realIndex or (if ((c as v0.g0_2).f(idx)) 32 else 16)
        }
        val composerImpl = c as v0.g0_2
        // The row is built only when U returns true; otherwise X is called and nothing below runs.
        if (composerImpl.U(realIndex and 1, (realIndex and 0x93) != 146)) {
            val leagueEvents = groupedEvents[idx]
            // Each variant uses its own group keys
            composerImpl.c0(
                when (focusKey) {
                    0 -> 282954984
                    1 -> 63372550
                    else -> -369010624
                }
            )
            val leagueRowModifier = y.u0_2.c(m1.m_2.a, 1.0f)
            val inlineReturn1 = y.r0.a(y.g_2.g(12), m1.b_2.m, c, 6)
            val compositeKeyHash: Long = composerImpl.T
            // Folds the 64-bit T into an Int by xoring its high and low halves, e.g. T =
            // 0x1_00000002 gives 1 xor 2 = 3.
            val keyHash: Int = (compositeKeyHash xor (compositeKeyHash ushr 32)).toInt()
            val node = composerImpl.m()
            val spacer = m1.a_2.c(leagueRowModifier, c)
            val constructor = m2.f_2.b
            composerImpl.f0()
            if (composerImpl.S) composerImpl.l(constructor) else composerImpl.p0()
            val rowLayout = m2.f_2.e
            v0.q_2.G(inlineReturn1, rowLayout, c)
            val set = m2.f_2.d
            v0.q_2.G(node, set, c)
            val set1 = m2.f_2.f
            v0.q_2.G(keyHash, set1, c)
            val skippableUpdate = m2.f_2.g
            v0.q_2.C(c, skippableUpdate)
            val columnLayout = m2.f_2.c
            v0.q_2.G(spacer, columnLayout, c)
            // The inner groups also get keys chosen by focusKey, so the three variants never share
            // a key at this level.
            composerImpl.c0(
                when (focusKey) {
                    0 -> 1145550916
                    1 -> 761964038
                    else -> -1926480440
                }
            )
            for (event in leagueEvents) {
                // A missing key and an explicit false both count as not favorite; only a stored
                // true marks the card.
                val isFavorite: Boolean = favoriteEvents[event.key] == true
                val cardModifier = v0.h1_2.n(1.0f)
                val eventClick: (SportEvent) -> Unit = onEventClick
                val composable4 = composerImpl.h(eventClick) or composerImpl.j(event)
                var cure = composerImpl.R()
                // The click action is rebuilt only when h or j reports a change for the callback
                // or event, or R returns the v0.j_2.a marker; otherwise the stored instance is
                // reused.
                if (composable4 || cure === v0.j_2.a) {
                    cure = when (focusKey) {
                        // Each focusKey variant wraps the same callback and event in its own
                        // class.
                        0 -> SportEventClick2(eventClick, event)
                        1 -> EventCallback(eventClick, event)
                        else -> SportEventClickAction2(eventClick, event)
                    }
                    composerImpl.m0(cure)
                }
                SportsHubScreens.eventButton(event, isFavorite, cardModifier, cure as () -> Unit, c, SportEvent.`$stable`, 0)
            }
            composerImpl.q(false)
            composerImpl.c0(
                when (focusKey) {
                    0 -> 1145556131
                    1 -> 761970005
                    else -> -1926474097
                }
            )
            // Fill the remaining row slots with spacers
            val limitedEvents = 4 - leagueEvents.size
            // With four or more events the count is zero or negative and the range is empty, so no
            // spacers are added; 1 event gives 3 spacers.
            for (i in 0 until limitedEvents) {
                y.a_2.c(v0.h1_2.n(1.0f), c)
            }
            a0.x_2.M(composerImpl, false, true, false)
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
