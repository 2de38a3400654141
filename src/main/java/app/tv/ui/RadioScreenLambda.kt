/*
 * Packs four unrelated callbacks into one Function1, and opcode picks which one runs: 0 takes PIN
 * digits, 1 and 2 add radio station items to a lazy list, and any other value places a box's
 * children. The six untyped slots arg0 to arg5 mean different things for each opcode, and invoke
 * casts them back by position. The two secondary constructors fill the slots for opcodes 0 and 1.
 * For any other opcode, the primary constructor must receive the slots in the order invoke reads
 * them. Every call returns Unit.
 */
package app.tv.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.tv.ui.ItemKeyMapper
import app.ui.RadioStationItemContent
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class RadioScreenLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val opcode: Int,
) : Function1<Any?, Any?> {

    /**
     * Parameter order differs from slot order: firstPinEntry goes to arg4 and pinMode to arg5,
     * which matches the casts in opcode 0. Reordering either side makes invoke throw
     * ClassCastException.
     */
    constructor(
        acceptPin: (String) -> Boolean,
        onPinSet: (String) -> Unit,
        currentPinInput: MutableState<String>,
        pinError: MutableState<String>,
        pinMode: MutableIntState,
        firstPinEntry: MutableState<String>,
    ) : this(acceptPin, onPinSet, currentPinInput, pinError, firstPinEntry, pinMode, 0)

    /**
     * Reorders its arguments into the slots that opcode 1 reads, with preferences first and
     * selectedIndex last.
     */
    constructor(
        player: AstraRadioPlayer,
        radioBrowserClient: RadioBrowserClient,
        preferences: RadioPreferences,
        selectedIndex: MutableIntState,
        visibleStations: MutableState<List<*>>,
        coroutineScope: CoroutineScope,
    ) : this(preferences, player, visibleStations, coroutineScope, radioBrowserClient, selectedIndex, 1)

    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val acceptPin = arg0 as (String) -> Boolean

                @Suppress("UNCHECKED_CAST")
                val onPinSet = arg1 as (String) -> Unit

                @Suppress("UNCHECKED_CAST")
                val currentPinInput = arg2 as MutableState<String>

                @Suppress("UNCHECKED_CAST")
                val pinError = arg3 as MutableState<String>

                @Suppress("UNCHECKED_CAST")
                val firstPinEntry = arg4 as MutableState<String>
                val pinMode = arg5 as MutableIntState
                // Each call carries one digit string. Input stops growing at four characters, so
                // further presses are ignored until something clears it.
                val digit = p1 as String
                if (currentPinInput.value.length < 4) {
                    val pin = currentPinInput.value + digit
                    currentPinInput.value = pin
                    // The old error is cleared before the checks below, so an error set by this
                    // same digit stays visible until the next press.
                    pinError.value = ""

                    // 0: conferindo o PIN atual; 1: primeiro PIN novo; demais: confirmação.
                    if (pin.length == 4) {
                        // Example: in mode 0, pressing 1, 2, 3 and 4 gives "1234". If acceptPin
                        // rejects it, the error is set, the input is emptied and the mode stays 0
                        // for a retry.
                        when (pinMode.intValue) {
                            0 -> {
                                if (acceptPin(pin)) {
                                    pinMode.intValue = 1
                                    currentPinInput.value = ""
                                } else {
                                    pinError.value = "PIN atual incorreto"
                                    currentPinInput.value = ""
                                }
                            }

                            1 -> {
                                firstPinEntry.value = pin
                                pinMode.intValue = 2
                                currentPinInput.value = ""
                            }

                            else -> {
                                // A match calls onPinSet and leaves the four digits and the mode
                                // as they are, so any further digits are ignored. A mismatch drops
                                // back to mode 1 and clears the stored first entry, so both
                                // entries must be typed again.
                                if (pin == firstPinEntry.value) {
                                    onPinSet(pin)
                                } else {
                                    pinError.value = "Os PINs não coincidem"
                                    pinMode.intValue = 1
                                    currentPinInput.value = ""
                                    firstPinEntry.value = ""
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val preferences = arg0 as RadioPreferences
                val player = arg1 as AstraRadioPlayer
                val visibleStations = arg2 as MutableState<*>
                val coroutineScope = arg3 as CoroutineScope
                val radioBrowserClient = arg4 as RadioBrowserClient
                val selectedIndex = arg5 as MutableIntState
                val lazyRowScope = p1 as LazyListScope

                // The state is read once, and that single list feeds the count, keys, content
                // types and item content, so all four agree on size within one call.
                val list = visibleStations.value as List<*>
                // Keys and content types come from mapper objects built over the same list and
                // looked up by item position.
                lazyRowScope.items(
                    count = list.size,
                    key = ItemKeyMapper(19, StationKeySelector(23), list) as (Int) -> Any,
                    contentType = IndexedListGetter(16, list) as (Int) -> Any?,
                ) { index ->
                    RadioStationItemContent(
                        list as List<RadioStation>,
                        preferences,
                        player,
                        coroutineScope,
                        radioBrowserClient,
                        selectedIndex,
                    )(this, index)
                }
            }

            2 -> {
                val stations = arg0 as List<*>
                val player = arg1 as AstraRadioPlayer
                val coroutineScope = arg2 as CoroutineScope
                val radioBrowserClient = arg3 as RadioBrowserClient
                val preferences = arg4 as RadioPreferences
                val selectedIndex = arg5 as MutableIntState
                val lazyRowScope = p1 as LazyListScope

                // Works like opcode 1, but over a fixed list passed in directly instead of one
                // read from state.
                lazyRowScope.items(
                    count = stations.size,
                    key = ItemKeyMapper(20, StationKeySelector(25), stations) as (Int) -> Any,
                    contentType = IndexedListGetter(17, stations) as (Int) -> Any?,
                ) { index ->
                    RadioStationItemContent(
                        stations as List<RadioStation>,
                        player,
                        coroutineScope,
                        radioBrowserClient,
                        preferences,
                        selectedIndex,
                    )(this, index)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = arg0 as Array<Placeable?>

                @Suppress("UNCHECKED_CAST")
                val measurables = arg1 as List<Measurable>
                val measureScope = arg2 as MeasureScope
                val boxWidth = arg3 as Ref.IntRef
                val boxHeight = arg4 as Ref.IntRef
                val alignment = arg5 as Alignment
                // Each child is placed by the alignment inside the box size held in the two refs.
                // The refs are read at placement time, so the values set during measurement are
                // used. Every entry must be non-null by now, because it is cast to Placeable.
                val placementScope = p1 as Placeable.PlacementScope

                var index = 0
                for (placeable in placeables) {
                    // Box's placeInBox (private to the library): the box alignment places each child.
                    with(placementScope) {
                        (placeable as Placeable).place(
                            alignment.align(
                                IntSize(placeable.width, placeable.height),
                                IntSize(boxWidth.element, boxHeight.element),
                                measureScope.layoutDirection,
                            ),
                        )
                    }
                    index++
                }
            }
        }
        return Unit
    }
}
