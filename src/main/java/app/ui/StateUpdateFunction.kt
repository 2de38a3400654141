/*
 * A setter callback chosen by mode. Modes 0 to 8 cast the argument, store it in target and return
 * Unit. Modes 6 and 7 expect a SportEvent; the rest expect a String.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.cyratra.tv.sports.SportsEngine

class StateUpdateFunction(
    private val mode: Int,
    private val target: MutableState<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> { target.value = argument as String; Unit }
            1 -> { target.value = argument as String; Unit }
            2 -> { target.value = argument as String; Unit }
            3 -> { target.value = argument as String; Unit }
            4 -> { target.value = argument as String; Unit }
            5 -> { target.value = argument as String; Unit }
            6 -> { target.value = argument as SportsEngine.SportEvent; Unit }
            7 -> { target.value = argument as SportsEngine.SportEvent; Unit }
            8 -> { target.value = argument as String; Unit }
            else -> (target.value as (Float) -> Float).invoke((argument as Float))
        }
    }
}
