/*
 * Packs many small one-argument callbacks into one class whose behavior is chosen by caseIndex,
 * each closing over a single ObservableState. Most branches cast the argument and write it into
 * that state, sometimes after StringUtils.limit. Case 3 passes the argument to a function stored
 * in the state. Cases 19 and 20 fill an item list with radio choices.
 */
package androidx.media3.ui.compose

import app.input.FunctionAdapter
import android.content.Context
import android.view.View
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStationKt
import composable.ComposableBlock
import core.ObservableState
import effects.StateDisposable
import geometry.PackedOffset
import lazylist.ItemListScope
import app.tv.ui.IndexedListGetter
import app.tv.ui.ItemKeyMapper
import app.ui.RadioSelectionItem
import status.ActiveState
import status.ActiveStateImpl
import strings.StringUtils
import textlayout.LayoutResult

/**
 * caseIndex is fixed at construction, so an instance always runs the same branch; state is the
 * only value any branch reads or writes.
 */
class b_2(@JvmField val caseIndex: Int, @JvmField val state: ObservableState<*>) :
  (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(it: Any?): Any? =
    when (caseIndex) {
      0 -> PlayerSurfaceKt.f(state, it as Context)
      1 -> PlayerSurfaceKt.e(state, it as View)
      // Ignores the argument and returns a new StateDisposable built from the number 4 and the
      // state.
      2 -> StateDisposable(4, state)
      // The state must hold a function taking a PackedOffset; the argument goes to it, and the
      // branch returns Unit rather than the function's result.
      3 -> {
        (state.value as Function1<PackedOffset, Unit>).invoke(
          it as PackedOffset
        )
        Unit
      }
      4 -> {
        (state as ObservableState<LayoutResult?>).value = it as LayoutResult
        Unit
      }
      5 -> {
        (state as ObservableState<LayoutResult?>).value = it as LayoutResult
        Unit
      }
      6 -> {
        (state as ObservableState<LayoutResult?>).value = it as LayoutResult
        Unit
      }
      // The string is stored only after StringUtils.limit with 30; cases 8, 18 and 21 do the same
      // with 30, 24 and 70.
      7 -> {
        (state as ObservableState<String?>).value = StringUtils.limit(30, it as String)
        Unit
      }
      8 -> {
        (state as ObservableState<String?>).value = StringUtils.limit(30, it as String)
        Unit
      }
      9 -> {
        (state as ObservableState<LunaPlayerController?>).value =
          it as LunaPlayerController
        Unit
      }
      10 -> {
        (state as ObservableState<String?>).value = it as String
        Unit
      }
      11 -> {
        (state as ObservableState<String?>).value = it as String
        Unit
      }
      // This is the only nullable cast, so null is stored here, while the other writing branches
      // fail their cast on null.
      12 -> {
        (state as ObservableState<MediaItemData?>).value = it as MediaItemData?
        Unit
      }
      13 -> {
        (state as ObservableState<String?>).value = it as String
        Unit
      }
      14 -> {
        (state as ObservableState<String>).value = it as String
        Unit
      }
      15 -> {
        (state as ObservableState<String?>).value = it as String
        Unit
      }
      16 -> {
        (state as ObservableState<String?>).value = it as String
        Unit
      }
      17 -> {
        (state as ObservableState<String?>).value = it as String
        Unit
      }
      18 -> {
        (state as ObservableState<String>).value = StringUtils.limit(24, it as String)
        Unit
      }
      19 -> {
        // RadioScope.entries holds every enum constant in declaration order, so one item is added
        // per constant, with null as the second addItems argument.
        val scope = it as ItemListScope
        val source = RadioScope.entries
        scope.addItems(
          source.size,
          null,
          IndexedListGetter(18, source),
          ComposableBlock(802480018, true, RadioSelectionItem(source, state, 0)),
        )
        Unit
      }

      20 -> {
        val item = it as ItemListScope
        val genres: List<RadioGenre> = RadioStationKt.getAstraRadioGenres()
        // Unlike case 19, this passes a FunctionAdapter over ItemKeyMapper(24) and the genres as
        // the second argument, and RadioSelectionItem gets 1 instead of 0.
        val keyMapper = ItemKeyMapper(24)
        item.addItems(
          genres.size,
          FunctionAdapter(21, keyMapper, genres),
          IndexedListGetter(19, genres),
          ComposableBlock(802480018, true, RadioSelectionItem(genres, state, 1)),
        )
        Unit
      }

      21 -> {
        (state as ObservableState<String?>).value = StringUtils.limit(70, it as String)
        Unit
      }
      22 -> {
        (state as ObservableState<Boolean>).value = it as Boolean
        Unit
      }
      23 -> {
        (state as ObservableState<Boolean>).value = it as Boolean
        Unit
      }
      24 -> {
        (state as ObservableState<Boolean>).value = it as Boolean
        Unit
      }
      // The argument must be an ActiveStateImpl; the else branch does the same for any caseIndex
      // outside 0 to 28.
      25 -> {
        (state as ObservableState<Boolean>).value =
          ((it as ActiveState) as ActiveStateImpl).isActive()
        Unit
      }
      26 -> {
        (state as ObservableState<String?>).value = it as String
        Unit
      }
      27 -> {
        (state as ObservableState<String?>).value = it as String
        Unit
      }
      28 -> {
        (state as ObservableState<String?>).value = it as String
        Unit
      }
      else -> {
        (state as ObservableState<Boolean>).value =
          ((it as ActiveState) as ActiveStateImpl).isActive()
        Unit
      }
    }
}
