/*
 * A single suspend function object runs one of eleven bodies, chosen by variantIndex, and reads
 * its five captured slots by casting them to whatever that body expects. The bodies cover several
 * jobs: collecting text input changes, revealing a line's box, hosting an overlay request, loading
 * short EPG data, saving last-played media, moving focus after a delay, handling gestures, driving
 * a drag-scroll loop, running a compose session host, and emitting distinct values read from a
 * block. Callers must put each value in the slot its body casts, or invoke fails with a
 * ClassCastException.
 */
package app.input

import androidx.media3.ui.compose.b_2
import androidx.media3.ui.compose.state.a_2
import app.screen.BrowseState
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SeriesDetails
import debug.DebugFlags
import editing.EditingOptions
import editing.LineMapper
import editing.SeekRequest
import app.input.TextFieldState
import effects.StateReadLambda
import app.focus.FocusNode
import geometry.BoundsRect
import gestures.DragEvent
import gestures.GestureBlock
import gestures.PlayerState
import gestures.ScrollSession
import gestures.ZoomBounds
import gestures.ZoomController
import gestures.handleGestures
import hosting.FrameClockRef
import hosting.OverlayOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import marker.EndOfChain
import observation.ReadTracker
import ordered.Links
import ordered.OrderedSet
import ui.input.OverlayHandle
import overlay.OverlayHost
import ui.input.OverlayRequest
import overlay.PlaybackPreferencesRef
import pointer.SettingsSession
import runtime.ChangeRegistry
import runtime.ComposeIntState
import runtime.ComposeSessionHost
import runtime.MutableValue
import runtime.RecomposeScopeRecord
import runtime.RecompositionScope
import runtime.SessionInfo
import runtime.runtimeError
import runtime.snapshotChanges
import runtime.stateError
import ui.input.LegacyTextInputNode
import screens.prefetchShortEpg
import services.InputFocusOwner
import snapshot.ScrollController
import snapshot.observeApplies
import support.DeferredBlock
import support.DeferredTask
import support.RevealRequester
import text.TextRangeOps
import tracking.ObserverRegistry
import velocity.AxisTracker

/**
 * Suspend block shared by several call sites; [variantIndex] selects which body runs
 * and the captured values are read according to that variant.
 */
class MultiStateCoroutine(
    var firstCaptured: Any?,
    var secondCaptured: Any?,
    var thirdCaptured: Any?,
    var fourthCaptured: Any?,
    val fifthCaptured: Any?,
    val variantIndex: Int,
) : suspend (Any?) -> Unit {

    /**
     * Puts holder in the first slot and reveal in the second, which is the order variant 1 reads
     * them in, and fixes the index at 1.
     */
    constructor(
        reveal: RevealRequester,
        request: SeekRequest,
        holder: SnapshotHolder,
        textLayout: AnnotatedText,
        lineMapper: LineMapper,
    ) : this(holder, reveal, request, textLayout, lineMapper, 1)

    /**
     * Leaves the first two slots null, so it suits bodies that read only slots three to five, such
     * as 4 and 8.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, variantIndex: Int) :
        this(null, null, third, fourth, fifth, variantIndex)

    /**
     * Leaves only the first slot null, so it suits bodies like 2, 5, 6 and 7, which never read it.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, variantIndex: Int) :
        this(null, second, third, fourth, fifth, variantIndex)

    /**
     * Index 10 has no case of its own, so it reaches the else branch that turns block into a flow.
     */
    constructor(block: () -> Any?) : this(null, null, null, null, block, 10)

    /**
     * The receiver is a CoroutineScope for 2, 7 and 9, a ScrollSession for 8 and a FlowCollector
     * in the else branch; the other bodies ignore it.
     */
    override suspend fun invoke(receiver: Any?) {
        when (variantIndex) {
            0 -> {
                val holder = firstCaptured as SnapshotHolder
                try {
                    val emitter = secondCaptured as MutableValue<*>
                    val lines = thirdCaptured as TextFieldState
                    // Each change to what the emitter reads is handed to SessionCollector together
                    // with the field state, focus owner and options; collection ends only by
                    // cancellation or error.
                    snapshotChanges(StateReadLambda(3, emitter)).collect(
                        SessionCollector(
                            holder,
                            lines,
                            fourthCaptured as InputFocusOwner,
                            fifthCaptured as EditingOptions,
                            0,
                        )
                    )
                } finally {
                    // Runs whether collection ends by error or by cancellation, so the input
                    // session is always closed.
                    endInputSession(holder)
                }
            }
            1 -> {
                val reveal = secondCaptured as RevealRequester
                val request = thirdCaptured as SeekRequest
                val spec = (firstCaptured as SnapshotHolder).measureSpec
                val textLayout = fourthCaptured as AnnotatedText
                val lineMapper = fifthCaptured as LineMapper
                val row = lineMapper.lineFor(TextRangeOps.start(request.range))
                val text = textLayout.layout.input.source.text
                // Picks the box by row. If the row is below the text length, that row's box is
                // used; otherwise a nonzero row falls back to the row before it. For example, with
                // text "abc" a row of 3 uses box(2), and empty text with row 0 gets the default
                // box.
                val lineBox = when {
                    row < text.length -> textLayout.layout.box(row)
                    row != 0 -> textLayout.layout.box(row - 1)
                    else -> {
                        // Empty text: one line of default height, packed size keeps the height in the low 32 bits.
                        val size = defaultTextSize(spec.style, spec.density, spec.fontResolver)
                        BoundsRect(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                    }
                }
                // The chosen box is passed to the requester so that line can be scrolled into
                // view.
                reveal.invoke(lineBox)
            }
            2 -> {
                val scope = receiver as CoroutineScope
                val content = fourthCaptured as OverlayHost
                val payload = secondCaptured as OverlayOwner
                // One handle wraps the owner's view and is shared by the request and the debug
                // task.
                val host = OverlayHandle(payload.view)
                val overlay = OverlayRequest(
                    view = payload.view,
                    message = LegacyTextInputNode(fifthCaptured as PlaybackPreferencesRef),
                    host = host,
                )

                if (DebugFlags.enabled) {
                    scope.launch(block = DeferredTask(content, host, 7))
                }

                // The optional callback can adjust the request before it is published as current.
                val build = thirdCaptured as ((OverlayRequest) -> Unit)?
                build?.invoke(overlay)
                // current points at the request only while attach runs; the finally clears it even
                // on error or cancellation.
                content.current = overlay
                try {
                    payload.attach(overlay)
                } finally {
                    content.current = null
                }
            }
            3 -> {
                val localPadding = secondCaptured as ScrollController
                val urlPadding = thirdCaptured as ScrollController
                val entries = fourthCaptured as ScrollController
                val padding = fifthCaptured as BrowseState
                val suffix = firstCaptured as MediaItemData
                prefetchShortEpg(localPadding, urlPadding, entries, padding, suffix, 18)
            }
            4 -> {
                val summary = fifthCaptured as MutableValue<List<Any?>>
                val navigator = thirdCaptured as BrowseState
                val providers = fourthCaptured as MutableValue<MediaItemData>
                // Any failure of the short EPG fetch becomes an empty list, so summary is always
                // overwritten.
                val epg = try {
                    val snapshots = navigator.request
                    val directory = providers.value
                    snapshots.shortEpg(directory, 4)
                } catch (error: Throwable) {
                    emptyList()
                }
                summary.value = epg
            }
            5 -> {
                val navigator = fifthCaptured as EpisodeData?
                val namespace = thirdCaptured as MediaItemData
                val suffix = secondCaptured as BrowseState
                val snapshots = suffix.request
                // Recent and last-played are saved before the episode check, so a null episode
                // still records the media with a null episode id.
                suffix.addRecent(namespace)
                val cause = fourthCaptured as MediaType
                snapshots.preferences.saveLastPlayedMedia(cause, namespace.id, navigator?.id)
                if (navigator == null) {
                    return
                }
                snapshots.preferences.setLastEpisodeId(namespace.id, navigator.id)
                val directory = suffix.seriesDetails.value as SeriesDetails?
                val summary = directory?.series?.id

                // The series is not reloaded when the loaded details already belong to this item.
                if (summary == namespace.id) {
                    return
                }
                // Failures while loading series details are swallowed.
                runCatching { suffix.loadSeriesDetails(namespace) }
            }
            6 -> {
                // Waits 60 ms before requesting focus.
                delay(60L)
                val navigator = secondCaptured as ComposeIntState
                // A negative value focuses the list entry at the clamped provider index: with 5
                // nodes, 9 becomes 4 and -2 becomes 0. For an empty list, coerceIn throws inside
                // runCatching and nothing gets focus.
                if (navigator.value < 0) {
                    val namespace = thirdCaptured as List<FocusNode>
                    val provider = fourthCaptured as ComposeIntState
                    runCatching {
                        namespace[provider.value.coerceIn(0, namespace.lastIndex)].request()
                    }
                } else {
                    val startIndex = fifthCaptured as FocusNode
                    runCatching { startIndex.request() }
                }
            }
            7 -> {
                val pending = receiver as CoroutineScope
                val visited = secondCaptured as SettingsSession
                val negativeToPositive = thirdCaptured as StateFlowRef
                val view = fourthCaptured as b_2
                val layoutState = fifthCaptured as PlayerState
                // Gesture handling runs in the settings session with a block that holds the scope,
                // state ref, view and player state.
                handleGestures(visited, GestureBlock(pending, negativeToPositive, view, layoutState))
            }
            8 -> {
                val scrollSession = receiver as ScrollSession
                val multiplier = thirdCaptured as ZoomController
                val padding = fourthCaptured as ZoomBounds
                val latest = fifthCaptured as Ref.ObjectRef<Any?>
                // Each pass turns the latest drag position into a delta, scrolls by it and
                // dispatches what was consumed, then waits for the next event.
                while (true) {
                    val delta = padding.reverseDelta(padding.offsetToFloat((latest.element as DragEvent).position))
                    val logic = multiplier.logic
                    logic.dispatchDelta(
                        logic.offsetToFloat(scrollSession.scrollBy(1, logic.reverseOffset(logic.floatToOffset(delta))))
                    )
                    // The final check comes after the scroll, so the last movement is still
                    // applied.
                    if ((latest.element as DragEvent).isFinal) {
                        break
                    }
                    // Suspends until the next drag event arrives.
                    latest.element = coroutineScope(DeferredTask(multiplier.events, 18))
                    // Feed the new position (x in the high, y in the low 32 bits) to the velocity axes.
                    val event = latest.element as DragEvent
                    val tracker = multiplier.tracker
                    (tracker.e as AxisTracker).addPoint(event.uptime, Float.fromBits((event.position shr 32).toInt()))
                    (tracker.f as AxisTracker).addPoint(event.uptime, Float.fromBits((event.position and 0xffffffffL).toInt()))
                    // An extra event that is already queued is tracked and then merged into the
                    // latest one, so both samples feed velocity but only one scroll step follows.
                    val extra = ZoomController.pollEvent(multiplier.events)
                    if (extra != null) {
                        val extraTracker = multiplier.tracker
                        (extraTracker.e as AxisTracker).addPoint(extra.uptime, Float.fromBits((extra.position shr 32).toInt()))
                        (extraTracker.f as AxisTracker).addPoint(extra.uptime, Float.fromBits((extra.position and 0xffffffffL).toInt()))
                        latest.element = (latest.element as DragEvent).merge(extra)
                    }
                }
            }
            9 -> {
                val scope = receiver as CoroutineScope
                val panic = thirdCaptured as ComposeSessionHost
                // The job is kept so the finally block clears runnerJob only when it still belongs
                // to this run.
                val job = scope.coroutineContext.job
                ComposeSessionHost.registerRunnerJob(panic, job)
                // The observer handle is released by a() in the finally block.
                val observerHandle = observeApplies(a_2(19, panic))
                val info = panic.info
                val runningHosts = ComposeSessionHost.runningHosts
                // Append info to the running set unless it is already linked in.
                while (true) {
                    val current = runningHosts.value
                    var updated = current as OrderedSet
                    val end = EndOfChain
                    val links = updated.links
                    if (!links.containsKey(info)) {
                        updated = if (updated.isEmpty()) {
                            OrderedSet(info, info, links.put(info, Links(end, end)))
                        } else {
                            val last = updated.last
                            val lastLinks = links[last]!! as Links
                            OrderedSet(
                                updated.first,
                                info,
                                links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end)),
                            )
                        }
                    }
                    // If info was already linked, updated is the same object and nothing is
                    // written.
                    if (current === updated || runningHosts.compareAndSet(current, updated)) {
                        break
                    }
                }
                try {
                    // Every recompose scope record in the known compositions is invalidated, so
                    // they all recompose under this runner.
                    val compositions = ComposeSessionHost.knownCompositions(panic)
                    for (index in 0 until compositions.size) {
                        for (slot in compositions[index].slotTable.slots) {
                            val record = slot as? RecomposeScopeRecord
                            if (record != null) {
                                record.owner?.invalidate(record, null)
                            }
                        }
                    }
                    val task = fourthCaptured as RecompositionScope
                    // Suspends until the recomposition block finishes.
                    coroutineScope(DeferredBlock(task, fifthCaptured as FrameClockRef, 18))
                } finally {
                    observerHandle.a()
                    // The lock guards runnerJob; a newer runner's job is left in place.
                    synchronized(panic.lock) {
                        if (panic.runnerJob === job) {
                            panic.runnerJob = null
                        }
                        // Work still pending when this run ends raises an error.
                        if (panic.pendingWork() != null) {
                            runtimeError("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    SessionInfo.release(panic.info)
                }
            }
            else -> {
                val block = fifthCaptured as () -> Any?
                val collector = receiver as FlowCollector<Any?>
                // Each collection gets its own tracker and change registry.
                val tracker = ReadTracker()
                tracker.registry = ChangeRegistry()
                // The channel holds at most one pending change signal.
                val changes = Channel<Any?>(1)
                try {
                    // The first value is emitted unconditionally.
                    var last = tracker.readValue(changes, block)
                    collector.emit(last)
                    // Re-read after every signalled change and emit only distinct values.
                    while (true) {
                        changes.receive()
                        val next = tracker.readValue(changes, block)
                        // Values are compared with equals, so a value equal to the last emitted
                        // one is skipped.
                        if (next != last) {
                            collector.emit(next)
                            last = next
                        }
                    }
                } finally {
                    (tracker.registry as ObserverRegistry?)?.remove(changes)
                    // The channel is unregistered first and the registry is disposed after; if the
                    // registry is already null, a state error is raised.
                    val registry = tracker.registry as ObserverRegistry?
                    if (registry == null) {
                        stateError("Called dispose on a manager that has been disposed of")
                    }
                    registry!!.dispose()
                    tracker.registry = null
                }
            }
        }
    }
}
