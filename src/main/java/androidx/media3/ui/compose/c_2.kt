/*
 * Bundles many unrelated one-argument callbacks into one class that picks its behavior from
 * caseIndex and closes over two captured values, arg1 and arg2. Branches cover grid line
 * measurement, session teardown, registering listeners or members and returning a PairDisposable,
 * drawing fills over a node's content, input dispatch with a shared handled flag, scroll and fling
 * delivery, and observer bookkeeping. Each branch casts arg1, arg2 and the argument to the types
 * it expects, so callers must pair each caseIndex with matching values.
 */
package androidx.media3.ui.compose

import app.input.FunctionAdapter
import adapters.HighlightState
import android.content.Context
import android.util.JsonReader
import android.view.SurfaceView
import back.CallbackHandle
import back.CallbackRemover
import backnav.BackEntry
import backstate.BackRegistration
import collections.ObjectSet
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.XtreamClient
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.LunaPlayerViewKt
import composable.ComposableBlock
import core.ChangeRecorder
import core.DrawUtils
import core.EffectScope
import core.ObservableState
import core.ObserverEntry
import core.ObserverRegistry
import dispatch.EventDispatcher
import draw.ContentDrawer
import drawing.CanvasScope
import effects.ListenerHolder
import effects.PairDisposable
import effects.RestorableStateHolder
import effects.SessionHolder
import effects.TaskHolder
import events.InputEvent
import gestures.Axis
import gestures.DragRequest
import gestures.FlingState
import gestures.ScrollConfig
import gestures.ScrollDelta
import gestures.ScrollDispatcher
import geometry.PackedOffset
import graphics.FillBrush
import graphics.OutlineHolder
import graphics.PathOutline
import grid.ItemMeasurer
import grid.ItemSpan
import grid.LineMeasurer
import grid.LineSpanProvider
import groups.GroupMember
import groups.GroupTask
import groups.ItemGroup
import groups.NoOpDisposable
import groups.Requester
import groups.RequesterGroup
import handles.CloseableHandle
import kotlin.jvm.internal.Ref
import lazylist.ItemListScope
import app.tv.ui.IndexedListGetter
import app.tv.ui.ItemKeyMapper
import navigation.AppNavigator
import nodes.EventNode
import observers.ChangeListener
import pointer.PointerSignal
import requests.PendingRequest
import requests.QueuedRequest
import requests.RequestQueue
import saveable.StateRegistry
import saveable.StateStore
import screens.ItemActions
import screens.MediaRowItem
import screens.VariantActions
import tasks.TaskLaunchers
import tasks.TaskScope
import tasks.TaskStart
import units.PackedConstraints

class c_2 : (Any?) -> Any? {
  /**
   * Selects the when branch; any value outside 0 to 28 reaches the else branch.
   */
  @JvmField val caseIndex: Int
  @JvmField val arg1: Any?
  @JvmField val arg2: Any?

  constructor(caseIndex: Int, arg1: Any?, arg2: Any?) {
    this.caseIndex = caseIndex
    this.arg1 = arg1
    this.arg2 = arg2
  }

  /**
   * Always builds case 22 and takes its parameters in swapped order; case 22 then passes arg2
   * first to selectVariant, so selectVariant gets the values in the caller's order.
   */
  constructor(arg2: ObservableState<*>, arg1: ObservableState<*>) {
    this.caseIndex = 22
    this.arg2 = arg2
    this.arg1 = arg1
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(it: Any?): Any? {
    return when (caseIndex) {
      0 ->
        PlayerSurfaceKt.d(
          arg1 as TaskScope,
          arg2 as ObservableState<*>,
          it as SurfaceView,
        )
      1 -> {
        val provider = arg1 as LineSpanProvider
        val measurer = arg2 as LineMeasurer
        // Builds one pair per span of the line at index it: item numbers count up from
        // line.firstIndex, and startSlot is the sum of earlier spans. For spans 1, 2, 1 and
        // firstIndex 5 this gives (5, constraintsFor(0,1)), (6, constraintsFor(1,2)), (7,
        // constraintsFor(3,1)).
        val line = provider.lineAt(it as Int)
        var itemIndex = line.firstIndex
        val spans = line.spans
        val list = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
        val size = spans.size
        var startSlot = 0
        for (i in 0 until size) {
          val span = (spans[i] as ItemSpan).packed.toInt()
          val constraints = PackedConstraints(measurer.constraintsFor(startSlot, span))
          list.add(Pair(itemIndex, constraints))
          itemIndex++
          startSlot += span
        }
        list
      }
      2 -> {
        val measurer = arg1 as LineMeasurer
        val itemMeasurer = arg2 as ItemMeasurer
        val index = it as Int
        val provider = measurer.spanProvider
        val slotCount = provider.slotCount
        // The item is measured as if it started at slot 0, with its own span used for both
        // constraints and the span argument.
        val span = provider.spanOf(index)
        itemMeasurer.measure(index, 0, span, measurer.constraintsFor(0, span), itemMeasurer.spacing)
      }
      3 -> {
        val sessionHolder = arg1 as SessionHolder
        val taskHolder = arg2 as TaskHolder
        val session = sessionHolder.session
        // Ends the session and completes the task, then clears both holders; a second call finds
        // both null and does nothing.
        if (session != null) {
          session.end()
        }
        sessionHolder.session = null
        val task = taskHolder.task
        if (task != null) {
          task.complete(Unit)
        }
        taskHolder.task = null
        Unit
      }
      4 -> {
        val holder = arg1 as RestorableStateHolder
        // Cases 4, 9, 11 and 13 register something first, then return a PairDisposable over the
        // same pair, each with its own leading number.
        holder.keys.register(arg2)
        PairDisposable(0, holder, arg2)
      }
      5 ->
        RestorableStateHolder(
          arg1 as StateRegistry,
          it as Map<*, *>,
          arg2 as StateStore,
        )
      6 -> XtreamClient.parseValue(
        arg1 as XtreamClient,
        arg2,
        it as String,
      )
      7 -> XtreamClient.readItems(
        arg1 as XtreamClient,
        arg2 as MediaType,
        it as JsonReader,
      )
      8 -> LunaPlayerViewKt.attachPlayer(
        arg1 as Context,
        arg2 as LunaPlayerController,
        it as EffectScope,
      )
      9 -> {
        val registration = arg1 as BackRegistration
        val entry = arg2 as BackEntry
        val dispatcher = registration.dispatcher
        // With a dispatcher, the entry's listener is added directly. Otherwise the owner is
        // required: the callback is wrapped in a CallbackHandle, which is stored in
        // callback.handles before it is added to the owner's dispatcher. If both are null, an
        // IllegalStateException is thrown.
        if (dispatcher != null) {
          EventDispatcher.addListener(dispatcher, entry.listener)
        } else {
          val owner = registration.owner ?: throw IllegalStateException("Unreachable")
          val callback = entry.callback
          val remover = CallbackRemover(callback, null)
          val handle = CallbackHandle(callback, remover)
          callback.handles.add(handle)
          EventDispatcher.addListener(owner.dispatcher(), handle)
        }
        PairDisposable(1, registration, entry)
      }
      10 -> {
        val highlight = arg1 as HighlightState
        val brush = arg2 as FillBrush
        val scope = (it as ContentDrawer) as CanvasScope
        // Content is drawn first, so the fill lands on top, and the fill is drawn only while
        // either highlight flag is true.
        scope.drawContent()
        if ((highlight.primaryVisible.value as Boolean) ||
          (highlight.secondaryVisible.value as Boolean)
        ) {
          DrawUtils.drawBrushFill(scope, brush, 0L, 0L, 0.0f, null, 126)
        }
        Unit
      }
      11 -> {
        val group = arg1 as RequesterGroup
        val requester = arg2 as Requester
        group.requesters.add(requester)
        group.attached.value = true
        PairDisposable(2, group, requester)
      }
      12 -> {
        val scope = arg1 as TaskScope
        val itemGroup = arg2 as ItemGroup
        val start = TaskStart.DEFAULT
        TaskLaunchers.launch(scope, null, GroupTask(itemGroup, null), 1)
        NoOpDisposable()
      }
      13 -> {
        val itemGroup = arg1 as ItemGroup
        val member = arg2 as GroupMember
        itemGroup.members.add(member)
        PairDisposable(3, itemGroup, member)
      }
      14 -> {
        val action = arg1 as () -> Any?
        val shouldClose = arg2 as (() -> Any?)?
        val handle = it as CloseableHandle
        // The action always runs first; the handle is then closed unless shouldClose is given and
        // returns false, so a null shouldClose always closes.
        action.invoke()
        if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
          handle.close()
        }
        Unit
      }
      15 -> {
        (arg1 as RequestQueue).remove(arg2 as QueuedRequest)
        Unit
      }
      16 -> {
        val outline = arg1 as PathOutline
        val brush = arg2 as FillBrush
        val scope = (it as ContentDrawer) as CanvasScope
        // As in case 10, content is drawn before the fill; case 17 differs only in reading the
        // outline from its holder at draw time.
        scope.drawContent()
        DrawUtils.drawOutlineFill(scope, outline, brush, 0.0f, null, 60)
        Unit
      }
      17 -> {
        val holder = arg1 as OutlineHolder
        val brush = arg2 as FillBrush
        val scope = (it as ContentDrawer) as CanvasScope
        scope.drawContent()
        DrawUtils.drawOutlineFill(scope, holder.outline, brush, 0.0f, null, 60)
        Unit
      }
      18 -> {
        val event = arg1 as InputEvent
        val handled = arg2 as Ref.BooleanRef
        // The node handles the event even when an earlier node already did. handled only moves
        // from false to true, and once any node has consumed the event, the branch returns false.
        // Consumed values false, true, false return true, false, false.
        val consumed = (it as EventNode).handleInput(event)
        val result = handled.element || consumed
        handled.element = result
        !result
      }
      19 -> {
        val signal = arg1 as PointerSignal
        val handled = arg2 as Ref.BooleanRef
        val consumed = (it as EventNode).handlePointer(signal)
        val result = handled.element || consumed
        handled.element = result
        !result
      }
      20 -> {
        (arg1 as RequestQueue).remove(arg2 as PendingRequest)
        Unit
      }
      21 -> {
        val items = arg1 as ArrayList<MediaItemData>
        val navigator = arg2 as AppNavigator
        val scope = it as ItemListScope
        val keyMapper = ItemKeyMapper(11)
        val size = items.size
        val keys = FunctionAdapter(12, keyMapper, items)
        val contentTypes = IndexedListGetter(9, items)
        val rowItem = MediaRowItem(items, navigator, 2)
        scope.addItems(size, keys, contentTypes, ComposableBlock(802480018, true, rowItem))
        Unit
      }
      22 -> {
        VariantActions.selectVariant(
          arg2 as ObservableState<*>,
          arg1 as ObservableState<*>,
          it as MediaItemData,
        )
        Unit
      }
      23 -> {
        val onOpen = arg1 as () -> Any?
        val navigator = arg2 as AppNavigator
        val data = it as MediaItemData
        onOpen.invoke()
        ItemActions.openItem(navigator, data)
        Unit
      }
      24 -> {
        (arg1 as ListenerHolder).listeners.unregister(arg2 as DragRequest)
        Unit
      }
      25 -> {
        val dispatcher = arg1 as ScrollDispatcher
        val config = arg2 as ScrollConfig
        val delta = it as ScrollDelta
        // The sign is -1 when reversed. The delta goes through PackedOffset.copyWith with 0.0f and
        // 1 for a horizontal config, or 2 otherwise, and is then scaled by the sign.
        val sign = if (delta.reversed) -1.0f else 1.0f
        val packed = delta.delta
        dispatcher.dispatch(
          1,
          PackedOffset.scale(
            if (config.axis == Axis.Horizontal) {
              PackedOffset.copyWith(packed, 0.0f, 1)
            } else {
              PackedOffset.copyWith(packed, 0.0f, 2)
            },
            sign,
          ),
        )
        Unit
      }
      26 -> {
        val fling = arg1 as FlingState
        val callback = arg2 as (Any?) -> Any?
        val pending = fling.pendingDelta
        // pendingDelta is cleared before the callback runs, so an accumulated 12.5 is passed once
        // while the field already reads 0.
        fling.pendingDelta = 0.0f
        callback.invoke(pending)
        Unit
      }
      27 -> {
        (arg1 as ObserverRegistry).entries.add(ObserverEntry(it, arg2 as ChangeListener))
        Unit
      }
      28 -> {
        val keys = arg1 as Set<*>
        val registry = arg2 as ObserverRegistry
        // Only keys in the given set are looked up. The stored value is either one ChangeListener
        // or an ObjectSet of them, and each listener found is added to invalidated.
        if (keys.contains(it)) {
          val valuesByKey = registry.valuesByKey
          val invalidated = registry.invalidated
          val value = valuesByKey.get(it)
          if (value != null) {
            if (value is ObjectSet<*>) {
              val elements = value.elements
              val metadata = value.metadata
              // Each metadata long covers eight slots, one byte each, so element (i shl 3) + j
              // matches byte j of long i.
              val lastIndex = metadata.size - 2
              if (lastIndex >= 0) {
                var i = 0
                while (true) {
                  var slot = metadata[i]
                  // Only groups that contain occupied slots are visited.
                  if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 while i is below lastIndex and 7 when i equals lastIndex, because
                    // (i - lastIndex).inv() is then -1 and ushr(31) gives 1; a count below 8 ends
                    // the scan.
                    val count = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0 until count) {
                      // Only bytes whose low eight bits are below 128 add their element; the shift
                      // by 8 brings the next byte down.
                      if ((slot and 0xffL) < 128L) {
                        invalidated.add(elements[(i shl 3) + j] as ChangeListener)
                      }
                      slot = slot shr 8
                    }
                    if (count != 8) {
                      return Unit
                    }
                  }
                  if (i == lastIndex) {
                    return Unit
                  }
                  i++
                }
              }
            } else {
              invalidated.add(value as ChangeListener)
            }
          }
        }
        Unit
      }
      else -> {
        // Reached for any caseIndex outside 0 to 28: each argument is recorded, and it is also
        // added to the set when one is supplied.
        val recorder = arg1 as ChangeRecorder
        val set = arg2 as ObjectSet<Any?>?
        recorder.record(it)
        if (set != null) {
          set.add(it)
        }
        Unit
      }
    }
  }
}
