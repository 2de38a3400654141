/*
 * Bundles three one-argument selectors, chosen by mode: mode 0 converts a Number to long and
 * returns Unit, mode 1 returns a candidate's depth, and any other mode returns its viewport height
 * in the window.
 */
package app.capture

import androidx.compose.ui.unit.IntRect
import kotlin.jvm.internal.Lambda

class CaretSelector(arity: Int, private val mode: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            (value as Number).toLong()
            Unit
        }
        1 -> (value as ScrollCaptureCandidate).depth
        else -> {
            val bounds: IntRect = (value as ScrollCaptureCandidate).viewportBoundsInWindow
            // Height is bottom minus top; bounds from 10 to 250 give 240.
            bounds.bottom - bounds.top
        }
    }

    companion object {
        @JvmField
        val LONG_CONVERTER: CaretSelector = CaretSelector(1, 0)

        @JvmField
        val FIRST_FIELD: CaretSelector = CaretSelector(1, 1)

        @JvmField
        val LENGTH_OF_RANGE: CaretSelector = CaretSelector(1, 2)
    }
}
