/*
 * Holds three captured values and a case index, and on each call casts the captures to the types
 * its case expects and runs one action. The actions include starting an app update download,
 * toggling a favorite, seeking or switching tracks on the player, saving subtitle and
 * backup-server settings, opening a recording, and clearing a manual channel, along with several
 * layout and counter steps. The captures are the only state, so calls do not depend on each other.
 * A capture whose runtime type does not fit its case makes invoke throw ClassCastException.
 */
package app.compose.util

import android.content.Context
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.HostFailoverEngine
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.LunaTrackOption
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.update.AppUpdateInfo
import com.cyratra.tv.update.AppUpdateManager
import com.cyratra.tv.update.startDownloadAndInstall
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicInteger
import app.screen.BrowseState
import app.screen.VodPlayerDestination
import tv.setSelectedIndex
import ui.OverlayMode

/**
 * caseIndex picks the branch in invoke, and any value outside 0..12 falls to the else branch.
 */
class DispatchAction(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val caseIndex: Int
) : l6.a_2
{
    // Always builds a case-12 action with view, ws and year as the three captures.
    constructor(
        view: v0.g0_2,
        ws: z0.a_2,
        year: y0.g_2,
        marker: v0.r0?
    ) : this(view, ws, year, 12)

    // Returns whatever the chosen branch yields, which is Unit for branches that end in an
    // assignment or a Unit call.
    override fun invoke(): Any? {
        return when (caseIndex) {
0 -> {
                val contentState = firstCapture as v0.x_2
                val itemState_2 = secondCapture as a0.g0_2
                val scope_2 = thirdCapture as a0.c_2
                // The content state's current value is read here, so each call uses the rows as
                // they are at that moment.
                val itemDataRows = contentState.value as a0.k_2
                val paragraph = c0.c1_2(itemState_2.e.f.value as q6.d_2, itemDataRows)
                a0.n_2(itemState_2, itemDataRows, scope_2, paragraph)
            }
// Hands the update manager, the second capture and the update info straight to
// startDownloadAndInstall.
1 -> startDownloadAndInstall(firstCapture as AppUpdateManager, secondCapture as v6.x_2, thirdCapture as AppUpdateInfo)
2 -> {
                val node_2 = firstCapture as d0.j_2
                val item_2 = secondCapture as m2.h1_2
                val scope_2 = thirdCapture as g2.d_2
                // When f0 returns null, the branch does nothing.
                d0.j_2.f0(node_2, item_2, scope_2)?.let { boundingBox ->
                    val source = node_2.d
                    // The check runs before the source's size and position are read, so the
                    // message is reported before they are used.
                    if (j3.l_2.a(source.j, u.h_2.a)) {
                        x.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val requesterSize = source.g0()
                    val currentPosition = source.j0(boundingBox, requesterSize, 0L)
                    // flips the sign bit of both packed halves, negating the offset
                    boundingBox.i(currentPosition xor -0x7FFFFFFF80000000L)
                }
            }
3 -> {
                val owner = firstCapture as g1.b_2
                val entry = secondCapture as g1.c_2
                val ref = thirdCapture as kotlin.jvm.internal.t_2
                owner.a()
                // The cast compiles to AtomicInteger only because g1.a_2 is a subtype of it, so a
                // wrong entry type fails here.
                val counter: AtomicInteger = entry.c as g1.a_2
                val tag = ref.d
                var current: Int
                // decrements the counter only while bits 27..30 still hold the expected tag
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == tag) current - 1 else current))
            }
4 -> {
                val context_2 = firstCapture as BrowseState
                val tmdbIdVideo_2 = secondCapture as MediaItemData
                val tmdbId_2 = thirdCapture as v0.x0_2
                context_2.toggleFavorite(tmdbIdVideo_2)
                // The same capture must also be a v0.f1_2; its current value g() plus one is
                // stored, so 3 becomes 4.
                tmdbId_2.setSelectedIndex((tmdbId_2 as v0.f1_2).g() + 1)
            }
5 -> {
                val controller = firstCapture as LunaPlayerController?
                val positionState = secondCapture as v0.y0_2
                val state_2 = thirdCapture as v0.z0_2<Any?>
                // With a null controller the seek is skipped, but the overlay still switches to
                // CONTROLS.
                controller?.seekTo((positionState as v0.g1_2).g(), true)
                state_2.value = OverlayMode.CONTROLS
            }
6 -> {
                val ctrl_2 = firstCapture as LunaPlayerController?
                val opt_2 = secondCapture as LunaTrackOption
                val show_2 = thirdCapture as v0.z0_2<Any?>
                ctrl_2?.selectVideoTrack(opt_2)
                // The state is cleared even when the controller is null and no track was changed.
                show_2.value = null
            }
7 -> {
                val prefs_2 = firstCapture as LunaPreferences
                val ctx_2 = secondCapture as Context
                val subtitlesEnabled_2 = thirdCapture as v0.z0_2<Any?>
                // The flag is flipped first, so both stores below receive the new value: true
                // gives autoSubtitles true and sub mode 1, and false gives mode 0.
                subtitlesEnabled_2.value = !(subtitlesEnabled_2.value as Boolean)
                prefs_2.autoSubtitles = subtitlesEnabled_2.value as Boolean
                AstraEnginePrefs.setSubMode(ctx_2, if (subtitlesEnabled_2.value as Boolean) 1 else 0)
            }
8 -> {
                val context_2 = firstCapture as Context
                val source_2 = secondCapture as SourceConfig
                val backupsDraft_2 = thirdCapture as v0.z0_2<*>
                val store_2 = AstraEnginePrefs
                // The draft text is saved before configure runs, so the backup list that configure
                // reads is read after the save.
                store_2.setBackupServersRaw(context_2, backupsDraft_2.value as String, source_2.server)
                HostFailoverEngine.configure(source_2.server, store_2.backupServerList())
            }
9 -> {
                val recording_2 = firstCapture as AstraRecorder.RecFile
                val displayName_2 = secondCapture as String
                val ctx_2 = thirdCapture as BrowseState
                // The recording is wrapped as a MOVIE item whose stream URL is the file's URI
                // string, so the VOD player can open it with no separate recording path. Its id is
                // built from "rec_" and the file name.
                val item_2 = MediaItemData(
                    id = m1.n_2.o("rec_", recording_2.file.name),
                    name = displayName_2,
                    type = MediaType.MOVIE,
                    streamUrl = recording_2.file.toURI().toString()
                )
                ctx_2.navigateTo(VodPlayerDestination(item_2, null))
            }
10 -> {
                val context_2 = firstCapture as Context
                val game_2 = secondCapture as SportsEngine.SportEvent
                val name_2 = thirdCapture as v0.z0_2<Any?>
                // Passing null for the game's key removes the manual channel choice, and the shown
                // name is then cleared to match.
                AstraEnginePrefs.setManualChannelForGame(context_2, game_2.key, null)
                name_2.value = null
            }
11 -> {
                val measure_2 = firstCapture as u.g_2
                val innerCoordinator_2 = secondCapture as u.t2_2
                val coordinates_2 = thirdCapture as u.c_2
                val callback_2 = measure_2.h

                // The vector is handled from its top element, with f used as its size and d[f-1]
                // as its last entry. An entry whose value is null or passes h0 is removed and its
                // continuation resumed with Unit. The loop stops at the first non-null value that
                // fails h0 and leaves that entry in place.
                while (callback_2.a.f != 0)
                {
                    if (callback_2.a.f == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val calculatedResult_2 = (callback_2.a.d[callback_2.a.f - 1] as u.e_2)
                        .a.invoke() as s1.c_2?
                    if (calculatedResult_2 != null && !u.g_2.h0(
                            measure_2,
                            calculatedResult_2,
                            0L,
                            0L,
                            3
                        )
                    ) {
                        break
                    }

                    val continuation_2 = (callback_2.a
                        .k(callback_2.a.f.minus(1)) as u.e_2).b
                    continuation_2.resumeWith(Unit)
                }
                // The flag i is cleared only when g yields a non-null value that passes h0, and
                // otherwise it stays set for a later call.
                if (measure_2.i) {
                    val childBounds_2 = measure_2.g.invoke() as s1.c_2?
                    if (childBounds_2 != null && u.g_2.h0(
                            measure_2,
                            childBounds_2,
                            0L,
                            0L,
                            3
                        )
                    ) {
                        measure_2.i = false
                    }
                }
                // This runs after both steps above whether or not the loop stopped early.
                innerCoordinator_2.e = u.g_2.f0(measure_2, coordinates_2, 0L)
            }
12 -> {
                val view_2 = firstCapture as v0.g0_2
                val ws_2 = secondCapture as z0.a_2
                val year_2 = thirdCapture as y0.g_2
                // The nested try/finally blocks save M.b, G, o_3, v and M.e, install temporary
                // values, and restore every one of them in reverse order. The throw inside
                // therefore leaves the view's fields as they were before the call.
                val titleId_2 = view_2.M
                val gridIndex_2 = titleId_2.b
                try {
                    titleId_2.b = ws_2
                    val historyModel_2 = view_2.G
                    val scrollAnimator_2 = view_2.o_3
                    val rowRange_2 = view_2.v
                    // o_3 and v are null only for the body, and the middle finally puts the saved
                    // values back.
                    view_2.o_3 = null
                    view_2.v = null
                    try {
                        view_2.G = year_2
                        val rowsExpanded_2 = titleId_2.e
                        try {
                            titleId_2.e = false
                            // this path always ends in a NullPointerException
                            throw NullPointerException()
                        } finally {
                            titleId_2.e = rowsExpanded_2
                        }
                    } finally {
                        view_2.G = historyModel_2
                        view_2.o_3 = scrollAnimator_2
                        view_2.v = rowRange_2
                    }
                } finally {
                    titleId_2.b = gridIndex_2
                }
            }
else -> {
                val anchor = firstCapture as y0.b_2?
                val tracker = secondCapture as y0.k_2
                val expandedFilter_2 = thirdCapture as z0.k0_2
                // When anchor is null, tracker.a is not called and the range is built from the
                // tracker as it is.
                anchor?.let { c ->
                    tracker.a(tracker.c(c) - tracker.t)
                }
                val mainRange = j3.q_2.q(tracker, null, tracker.t, null)
                val boundaryLeft = (x5.m_2.p0(mainRange) as l1.b_2?)?.c
                val expandedGroups = expandedFilter_2.e(boundaryLeft)
                // When a c value exists and the filter returns a non-empty collection, a new
                // l1.b_2 is built from the boundary's a and b and that c value. Otherwise the
                // filter's result is used unchanged, and an empty result adds nothing.
                val expandedLeaves = if (boundaryLeft != null && !expandedGroups.isEmpty()) {
                    val boundary = x5.m_2.i0(expandedGroups) as l1.b_2
                    val candidate = x5.m_2.g0(expandedGroups)
                    val parts = u0.b_2.B(
                        l1.b_2(boundary.a, boundary.b, boundaryLeft)
                    )
                    x5.m_2.q0(parts, candidate)
                } else {
                    expandedGroups
                }
                // The main range and the leaves are combined and wrapped together with the
                // filter's g() result.
                l1.a_2(x5.m_2.q0(mainRange, expandedLeaves), expandedFilter_2.g())
            }
        }
    }
}
