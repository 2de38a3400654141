/*
 * Bundles many small callbacks into one function object: the constructor stores up to four
 * captured values plus a kind number, and invoke casts those slots and the single argument to the
 * types that kind expects. Kinds 0 through 13 each pick one body, and any other kind value runs
 * the fling step in the else branch. The bodies fall into a few groups: summing measured item
 * sizes, lifecycle and text-input effects, frame steps for animations and scrolling, and builders
 * that add rows of items to a lazy list scope. Slot order matters, because each branch casts each
 * slot to a fixed type and a mismatch throws ClassCastException on the first call.
 */
package app.lazy

import android.content.Context
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import animation.AnimScope
import animation.AnimState
import animation.AnimatedValue
import animation.Animations
import animation.RepeatingTransition
import animation.TransitionEntry
import collection.VectorList
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.createLifecycleEffect
import com.cyratra.tv.sports.SportsEngine
import composer.RestartableLambda
import gestures.ScrollAxis
import gestures.ScrollDispatchScope
import gestures.ScrollMath
import gestures.ScrollTarget
import gestures.ScrollingLogic
import input.EditValue
import input.ImeConfig
import input.InputService
import input.InputSession
import kotlin.jvm.internal.Ref
import layout.MeasuredItems
import lazylist.ListScope
import lazylist.ListScopes
import motion.AnimationChecks
import nav.PlayMedia
import nav.ScreenNavigator
import picker.ResetItemContent
import runtime.DisposableScope
import runtime.MutableStateValue
import runtime.StateValue
import screens.ChipRowContent
import screens.IndexContentType
import screens.ItemKeyFactory
import screens.ItemRowContent
import screens.RowKeySelector
import screens.SeasonSectionContent
import screens.TrailingItemContent
import tasks.TaskScope
import text.EditableTextState
import text.EffectDisposal
import text.FlingStopCheck
import text.IndexKeyLambda
import ui.ChannelItemContent
import ui.ContentTypeLambda
import ui.KeySelector

/** Single-argument function whose body is selected by [kind]; the four slots hold the captured values. */
class SportsLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds kind 11 with the slots swapped relative to the parameter order: channels go in first
     * and the event in second, which is the order branch 11 reads them back in.
     */
    constructor(
        event: SportsEngine.SportEvent,
        channels: List<*>,
        onReset: () -> Any?,
        onSelect: (Any?) -> Any?
    ) : this(channels, event, onReset, onSelect, 11)

    // The int argument is not used; this constructor always builds kind 0.
    constructor(
        sizes: ArrayList<*>,
        index: Ref.IntRef,
        items: List<*>,
        unusedKind: Int,
        layout: ItemLayout
    ) : this(sizes, items, index, layout, 0)

    /**
     * Each slot is cast afresh on every call, so the same instance can be invoked repeatedly; the
     * return value is Unit for most kinds, the lifecycle effect's result for kind 1, and an
     * EffectDisposal for kind 2.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Sums the main-axis sizes of the measured items and records the total.
                val sizes = first as MutableList<Int>?
                val index = third as Ref.IntRef
                val items = second as List<*>
                val layout = fourth as ItemLayout
                val measured = p1 as MeasuredItems
                val placeables = measured.sizes
                // With no sizes the count is zero, so a total of 0 is still appended and the index
                // still moves.
                val count = placeables?.count() ?: 0
                var total = 0
                for (i in 0 until count) {
                    val part: Long
                    if (layout.axis == ScrollAxis.Vertical) {
                        val packed = measured.sizes?.sizeAt(i) ?: 0L
                        // Each size is two 32-bit halves in one Long; a vertical list keeps the
                        // low half, so packed 0x0000006400000032 yields 0x32 = 50.
                        part = packed and 0xffffffffL
                    } else {
                        val packed = measured.sizes?.sizeAt(i) ?: 0L
                        // A horizontal list keeps the high half instead, so the same packed value
                        // 0x0000006400000032 yields 0x64 = 100.
                        part = packed shr 32
                    }
                    total += part.toInt()
                }
                // One total is appended per call, in call order, so the list ends up with one
                // entry for each measured group.
                sizes?.add(total)
                // The index stops at items.size: with 3 items an index of 2 becomes 3, and later
                // calls leave it at 3.
                if (index.element != items.size) {
                    index.element++
                }
                Unit
            }
            1 -> {
                // All the work is delegated; the player controller is passed twice, once from the
                // second slot and once from the fourth.
                createLifecycleEffect(
                    first as Context,
                    second as LunaPlayerController,
                    third as (LunaPlayerController, LifecycleOwner) -> LifecycleEventObserver,
                    fourth as LunaPlayerController,
                    p1 as DisposableScope
                )
            }
            2 -> {
                // Starts a new input session when the text field has focus.
                val textState = first as EditableTextState
                val inputService = second as InputService
                val value = third as EditValue
                val imeConfig = fourth as ImeConfig
                // Without focus nothing is started, but an EffectDisposal is still returned so the
                // effect always has a disposal result.
                if (textState.hasFocus()) {
                    val processor = textState.editProcessor
                    val onValueChange = textState.onValueChange
                    val onImeAction = textState.onImeAction
                    // The reference is handed to the edit-command callback while still empty and
                    // filled only after the session exists, which lets the callback reach a
                    // session that is created after it.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = androidx.media3.ui.compose.g_2(processor, onValueChange, sessionRef, 4)
                    val platformInput = inputService.platformInput
                    // Input must be started before the InputSession is built and published, so the
                    // service's current session and the text state only ever see a session whose
                    // platform input is already running.
                    platformInput.startInput(value, imeConfig, onEditCommand, onImeAction)
                    val session = InputSession(inputService, platformInput)
                    inputService.currentSession.set(session)
                    sessionRef.element = session
                    textState.inputSession = session
                }
                EffectDisposal()
            }
            3 -> {
                // Animation step: clamps the value to its bounds and stops the animation when clamped.
                val animated = first as AnimatedValue
                val endState = second as AnimState
                val block = third as ((Any?) -> Any?)?
                val clampingNeeded = fourth as Ref.BooleanRef
                val scope = p1 as AnimScope
                // The scope is synced into the animated state first, so the clamp below works on
                // the newest frame value.
                Animations.updateState(scope, animated.state)
                val valueState = scope.valueState
                val clamped = AnimatedValue.clampToBounds(animated, valueState.value)
                // A changed value means the frame went past a bound; for bounds 0 to 100 and a
                // frame value of 120, both states become 100.
                if (clamped != valueState.value) {
                    animated.state.valueState.value = clamped
                    endState.valueState.value = clamped
                    // The block sees the clamped value in this path and the raw value in the else
                    // path, and it runs before the animation is stopped.
                    block?.invoke(animated)
                    // Stopping and cancelling ends the animation at the bound, and the BooleanRef
                    // records that clamping took place.
                    scope.runningState.value = false
                    scope.onCancel.invoke()
                    clampingNeeded.element = true
                } else {
                    block?.invoke(animated)
                }
                Unit
            }
            4 -> {
                // Frame callback of a repeating transition: advances every child animation.
                val overrideState = first as MutableStateValue
                val transition = second as RepeatingTransition
                val durationScale = third as Ref.FloatRef
                val scope = fourth as TaskScope
                val frameTimeNanos = p1 as Long
                // A non-null override state replaces the frame clock, so time can be driven from
                // outside; the start-time reset below still uses the real frame time.
                val overrideValue = overrideState.value as StateValue?
                val currentTimeNanos =
                    if (overrideValue != null) (overrideValue.value as Number).toLong() else frameTimeNanos
                val startTime = transition.startTimeNanos
                val animations: VectorList = transition.animations
                // Long.MIN_VALUE marks a transition that has not started yet; a changed duration
                // scale also restarts timing, since play times measured under the old scale would
                // no longer line up.
                if (startTime == Long.MIN_VALUE ||
                    durationScale.element != Animations.durationScale(scope.coroutineContext())
                ) {
                    transition.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as TransitionEntry).needsReset = true
                    }
                    durationScale.element = Animations.durationScale(scope.coroutineContext())
                }
                val scale = durationScale.element
                // A scale of zero would divide by zero below, so every child jumps straight to its
                // target value and stays flagged for reset.
                if (scale == 0.0f) {
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val entry = content[i] as TransitionEntry
                        val target = entry.animation.targetValue
                        entry.valueState.value = target
                        entry.needsReset = true
                    }
                } else {
                    // Elapsed time is stretched by the scale: 2,000,000 ns since start at scale
                    // 0.5 gives a play time of 4,000,000 ns.
                    val playTimeNanos = ((currentTimeNanos - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var finished = true
                    for (i in 0 until size) {
                        val entry = content[i] as TransitionEntry
                        if (!entry.isFinished) {
                            entry.transition.refreshNeeded.value = false
                            if (entry.needsReset) {
                                entry.needsReset = false
                                // The offset makes a freshly reset entry count its own play time
                                // from zero at this frame.
                                entry.playTimeOffset = playTimeNanos
                            }
                            val playTime = playTimeNanos - entry.playTimeOffset
                            val frameValue = entry.animation.valueAt(playTime)
                            entry.valueState.value = frameValue
                            // Finished entries are skipped on later frames, so their last value
                            // stays in place.
                            entry.isFinished = AnimationChecks.isFinished(entry.animation, playTime)
                        }
                        if (!entry.isFinished) {
                            finished = false
                        }
                    }
                    // The transition keeps running while at least one child is unfinished; with no
                    // children, finished stays true and isRunning becomes false.
                    transition.isRunning.value = !finished
                }
                Unit
            }
            5 -> {
                val items = first as List<*>
                val onSelect = second as (Any?) -> Any?
                val selected = third as MediaItemData
                val focusState = fourth as MutableStateValue
                val scope = p1 as ListScope
                // Only the first 60 items are shown; a shorter list is used whole.
                val list = items.take(60)
                val keySelector = KeySelector(16)
                val size = list.size
                val key = IndexKeyLambda(15, keySelector, list)
                val contentType = ContentTypeLambda(11, list)
                val content = ItemRowContent(list, onSelect, selected, focusState)
                // The row's item count, keys and content types all come from the same trimmed
                // list, so they stay in step.
                scope.items(size, key, contentType, RestartableLambda(802480018, true, content))
                Unit
            }
            6 -> {
                val items = first as List<*>
                val navigator = second as ScreenNavigator
                val onMore = third as () -> Any?
                val trailingState = fourth as MutableStateValue
                val scope = p1 as ListScope
                val keySelector = KeySelector(21)
                val size = items.size
                val key = IndexKeyLambda(17, keySelector, items)
                val contentType = ContentTypeLambda(13, items)
                val content = ChipRowContent(items, navigator, onMore, 1)
                scope.items(size, key, contentType, RestartableLambda(802480018, true, content))
                val trailing = TrailingItemContent(1, trailingState)
                // The trailing item goes after all the chips because it is added after
                // scope.items.
                ListScopes.addItem(scope, null, RestartableLambda(-338532340, true, trailing), 3)
                Unit
            }
            7 -> {
                // One section per season.
                val navigator = second as ScreenNavigator
                val show = third as MediaItemData
                val current = fourth as MediaItemData
                val scope = p1 as ListScope
                // Sections appear in the map's iteration order, one per entry.
                for (entry in (first as Map<*, *>).entries) {
                    val season = entry.key as Int?
                    val episodes = entry.value as List<*>
                    // Keys are built from the season number, so a null season gives the key
                    // season-null.
                    val key = "season-$season"
                    val section = SeasonSectionContent(episodes, navigator, season, show, current)
                    ListScopes.addItem(scope, key, RestartableLambda(-272815307, true, section), 2)
                }
                Unit
            }
            8 -> {
                val items = first as List<*>
                val lookup = second as Map<*, *>
                val onSelect = third as (Any?) -> Any?
                val onFocus = fourth as (Any?) -> Any?
                val scope = p1 as ListScope
                // Only the first 24 items are shown.
                val list = items.take(24)
                val keySelector = RowKeySelector(15)
                val size = list.size
                val key = ItemKeyFactory(4, keySelector, list)
                val contentType = ContentTypeLambda(28, list)
                val content = ItemRowContent(list, lookup, onSelect, onFocus, 3)
                scope.items(size, key, contentType, RestartableLambda(802480018, true, content))
                Unit
            }
            9 -> {
                val items = first as List<*>
                val others = second as List<*>
                val onAction = third as Function2<*, *, *>
                val onSelect = fourth as (Any?) -> Any?
                val scope = p1 as ListScope
                val keySelector = RowKeySelector(20)
                val size = items.size
                val key = ItemKeyFactory(7, keySelector, items)
                val contentType = IndexContentType(1, items)
                val content = ItemRowContent(items, others, onAction, onSelect, 4)
                scope.items(size, key, contentType, RestartableLambda(802480018, true, content))
                Unit
            }
            10 -> {
                // Stores the chosen channel for the game, closes the picker and plays the channel.
                val context = first as Context
                val event = second as SportsEngine.SportEvent
                val navigator = third as ScreenNavigator
                val pickerState = fourth as MutableStateValue
                val channel = p1 as MediaItemData
                // The choice is saved before the picker closes and playback starts, so the stored
                // channel for the event is already in place when the play screen opens.
                AstraEnginePrefs.setManualChannelForGame(context, event.key, channel.id)
                // Setting the picker state to null closes the picker.
                pickerState.value = null
                navigator.navigate(PlayMedia(channel))
                Unit
            }
            11 -> {
                // Channel picker list, with a reset entry when a manual channel is stored for the event.
                val event = second as SportsEngine.SportEvent
                val channels = first as List<*>
                val onReset = third as () -> Any?
                val onSelect = fourth as (Any?) -> Any?
                val scope = p1 as ListScope
                // The reset entry is added only when a manual channel is stored for this event,
                // and because it is added first it sits above the channel list.
                if (AstraEnginePrefs.sportsManualChannelMap.containsKey(event.key)) {
                    val reset = ResetItemContent(9, onReset)
                    ListScopes.addItem(scope, "reset", RestartableLambda(1974111094, true, reset), 2)
                }
                val keySelector = RowKeySelector(8)
                val size = channels.size
                val key = ItemKeyFactory(9, keySelector, channels)
                val contentType = IndexContentType(2, channels)
                val content = ChannelItemContent(channels, onSelect, 3)
                scope.items(size, key, contentType, RestartableLambda(802480018, true, content))
                Unit
            }
            12 -> {
                val items = first as List<*>
                val others = second as List<*>
                val label = third as String
                val onSelect = fourth as (Any?) -> Any?
                val scope = p1 as ListScope
                val keySelector = RowKeySelector(14)
                val size = items.size
                val key = ItemKeyFactory(11, keySelector, items)
                val contentType = IndexContentType(3, items)
                val content = ItemRowContent(items, others, label, onSelect, 5)
                scope.items(size, key, contentType, RestartableLambda(802480018, true, content))
                Unit
            }
            13 -> {
                // Scroll animation step: scrolls by the delta and cancels when not fully consumed.
                val previousValue = first as Ref.FloatRef
                val scrollTarget = second as ScrollTarget
                val velocity = third as Ref.FloatRef
                val scope = p1 as AnimScope
                // The delta is measured against the last seen value, so each frame scrolls only by
                // the change since the previous frame.
                val delta = (scope.valueState.value as Number).toFloat() - previousValue.element
                val consumed = scrollTarget.scrollBy(delta)
                // The previous value advances to the full frame value even when the target
                // consumed only part of the delta.
                previousValue.element = (scope.valueState.value as Number).toFloat()
                velocity.element =
                    ((scope.typeConverter.fromVector as (Any?) -> Any?).invoke(scope.velocityVector) as Number).toFloat()
                // A delta of 10 with only 9 consumed leaves 1, which is above the 0.5 tolerance,
                // so the animation stops; this is how hitting the end of the content ends it.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.runningState.value = false
                    scope.onCancel.invoke()
                }
                Unit
            }
            else -> {
                // Fling step: dispatches the delta and cancels when it is not consumed or the stop check passes.
                val previousValue = first as Ref.FloatRef
                val logic = second as ScrollingLogic
                val dispatchScope = third as ScrollDispatchScope
                val shouldStop = fourth as FlingStopCheck
                val scope = p1 as AnimScope
                val valueState = scope.valueState
                val onCancel = scope.onCancel
                val runningState = scope.runningState
                val delta = (valueState.value as Number).toFloat() - previousValue.element
                // Negligible deltas skip dispatch and leave the previous value unchanged, but the
                // stop check below still runs.
                if (!ScrollMath.isNegligible(delta)) {
                    // Any remainder that the dispatch did not consume means the scroll hit a
                    // limit, so the fling is cancelled.
                    if (!ScrollMath.isNegligible(delta - logic.dispatchScroll(dispatchScope, delta))) {
                        runningState.value = false
                        onCancel.invoke()
                        // Returning early skips the stop check, because the fling is already
                        // cancelled.
                        return Unit
                    }
                    // The previous value advances only by deltas that were fully consumed, so it
                    // follows the scroll that actually happened.
                    previousValue.element += delta
                }
                // The stop check gets the accumulated value, so a fling can end at a chosen
                // position even while every delta is still being consumed.
                if (shouldStop.invoke(previousValue.element) as Boolean) {
                    runningState.value = false
                    onCancel.invoke()
                }
                Unit
            }
        }
    }
}
