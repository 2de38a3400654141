package app.ui

import app.tv.ui.FocusCard
import app.tv.ui.MediaItemViews
import app.controller.LunaController
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.UserProfile
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent
import com.cyratra.tv.sports.SportsEngine.SportLeague

/**
 * Item content shared by three lists: opcode 0 shows media cards, 1 shows profile cards, and any
 * other value shows a row of league cards.
 */
class LeagueAndProfileContent private constructor(val opcode: Int, val items: List<Any?>, val receiverState: Any?, val argCallback: Any?) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Fixes opcode 2 and swaps the argument order: events go to items and leagueRows go to
     * receiverState.
     */
    constructor(leagueRows: ArrayList<Any?>, events: List<Any?>, onLeagueClick: (Any?, Any?) -> Any?) : this(2, events, leagueRows, onLeagueClick)
    constructor(items: List<Any?>, receiverState: LunaController, argCallback: Any?, opcode: Int) : this(opcode, items, receiverState, argCallback)
    override fun invoke(lazyRow: Any?, index: Any?, composer: Any?, i: Any?): Any {
        // The media variant is laid out in a grid, the others in a list
        val lazyItemScope: Any = if (opcode == 0) lazyRow as b0.j_2 else lazyRow as a0.c_2
        val indexInt = (index as Number).toInt()
        val composerState = composer as v0.k_2
        val iInt = (i as Number).toInt()
        // Change flags for the item scope and the index
        var realIndex = if ((iInt and 6) == 0) (if ((composerState as v0.g0_2).h(lazyItemScope)) 4 else 2) or iInt else iInt
        if ((iInt and 0x30) == 0) {
            realIndex = realIndex or (if ((composerState as v0.g0_2).f(indexInt)) 32 else 16)
        }
        val composerGroup = composerState as v0.g0_2
        if (composerGroup.U(realIndex and 1, (realIndex and 0x93) != 146)) {
            when (opcode) {
                0 -> {
                    val activeProfile = receiverState as LunaController
                    // indexInt must be within items, or the lookup throws.
                    val itemData = items[indexInt] as MediaItemData
                    composerGroup.c0(367272135)
                    val changed0 = composerGroup.j(activeProfile) or composerGroup.j(itemData)
                    var cure = composerGroup.R()
                    val empty = v0.j_2.a
                    if (changed0 || cure === empty) {
                        cure = MediaItemCallbackLambda(activeProfile, itemData, 3)
                        composerGroup.m0(cure)
                    }
                    // Both callbacks use the same change check on controller and item, so they are
                    // rebuilt together.
                    val activeProfileName = composerGroup.j(activeProfile) or composerGroup.j(itemData)
                    var cure2 = composerGroup.R()
                    if (activeProfileName || cure2 === empty) {
                        // argCallback is cast to v0.x0_2 here, and ActionCallback opcode 0 later
                        // casts it to v0.f1_2, so the object must satisfy both casts.
                        cure2 = ActionCallback(activeProfile, itemData, argCallback as v0.x0_2, 0)
                        composerGroup.m0(cure2)
                    }
                    val onSave = 150
                    val onClear = 216
                    val composerState2 = true
                    val composable2 = cure as (() -> Unit)
                    val composable3 = cure2 as (() -> Unit)
                    val composer1 = MediaItemData.`$stable` or 0x36c00
                    val saving = 4
                    MediaItemViews.mediaCard(itemData, composable2, null, onSave, onClear, composerState2, composable3, composerState, composer1, saving)
                    composerGroup.q(false)
                }
                1 -> {
                    val releaseDate = argCallback as () -> Unit
                    val profileLang = receiverState as LunaController
                    val profileFlag = items[indexInt] as UserProfile
                    composerGroup.c0(1085151400)
                    // The click action is rebuilt when the controller, the profile or the callback
                    // changes.
                    val stable2 = composerGroup.j(profileLang) or composerGroup.j(profileFlag) or composerGroup.h(releaseDate)
                    var cure3 = composerGroup.R()
                    if (stable2 || cure3 === v0.j_2.a) {
                        // Opcode 3 switches to this profile and then runs argCallback.
                        cure3 = ActionCallback(profileLang, profileFlag, releaseDate, 3)
                        composerGroup.m0(cure3)
                    }
                    ProfileCards.profileCard(profileFlag, cure3 as (() -> Unit), composerState, UserProfile.`$stable`)
                    composerGroup.q(false)
                }
                else -> {
                    val onLeagueClick = argCallback as (Any?, Any?) -> Any?
                    val leagues = (receiverState as ArrayList<*>)[indexInt] as List<SportLeague>
                    composerGroup.c0(-1157055493)
                    val leagueRowModifier = y.u0_2.c(m1.m_2.a, 1.0f)
                    val rowPolicy = y.r0.a(y.g_2.g(12), m1.b_2.m, composerState, 6)
                    val compositeKeyHash: Long = composerGroup.T
                    val keyHash: Int = (compositeKeyHash xor (compositeKeyHash ushr 32)).toInt()
                    val localMap = composerGroup.m()
                    val materialized = m1.a_2.c(leagueRowModifier, composerState)
                    val constructor = m2.f_2.b
                    composerGroup.f0()
                    if (composerGroup.S) composerGroup.l(constructor) else composerGroup.p0()
                    v0.q_2.G(rowPolicy, m2.f_2.e, composerState)
                    v0.q_2.G(localMap, m2.f_2.d, composerState)
                    v0.q_2.G(keyHash, m2.f_2.f, composerState)
                    v0.q_2.C(composerState, m2.f_2.g)
                    v0.q_2.G(materialized, m2.f_2.c, composerState)
                    composerGroup.c0(-1356717359)
                    for (league in leagues) {
                        // Every element of items must be a SportEvent, or the cast throws. The
                        // count is redone for each league, so each row scans the full event list
                        // once per league.
                        val eventCount = items.count { (it as SportEvent).leaguePath == league.path }
                        // The same corner size is used for the card shape and is also passed to
                        // focusCard.
                        val cornerSize = 14f
                        val shape = e0.e_2.a(cornerSize)
                        // logoUrl is null when leagueLogos has no entry for the path.
                        val logoUrl = SportsEngine.leagueLogos[league.path] as String?
                        val cardModifier = y.u0_2.e(v0.h1_2.n(1.0f), 106)
                        val changedLeague = composerGroup.j(league) or composerGroup.h(onLeagueClick)
                        var cure4 = composerGroup.R()
                        if (changedLeague || cure4 === v0.j_2.a) {
                            cure4 = LeagueClickAction(league, onLeagueClick)
                            composerGroup.m0(cure4)
                        }
                        FocusCard.focusCard(
                            cure4 as () -> Unit, cardModifier, cornerSize, 1.04f, 0.0f, false, null, false, null,
                            g1.o_2.d(1036916192, LeagueCardContent(shape, logoUrl, league, eventCount), composerState),
                            composerState, 805506432, 464
                        )
                    }
                    composerGroup.q(false)
                    composerGroup.c0(-1356648687)
                    // Fill the remaining row slots with spacers
                    for (index2 in 0 until (5 - leagues.size)) {
                        y.a_2.c(v0.h1_2.n(1.0f), composerState)
                    }
                    a0.x_2.M(composerGroup, false, true, false)
                }
            }
        } else {
            composerGroup.X()
        }
        return Unit
    }
}
