/*
 * Appends each scroll capture candidate it receives to the given vector, in arrival order.
 */
package app.capture

import androidx.compose.runtime.collection.MutableVector

class CursorAdapter(private val receiver: MutableVector<ScrollCaptureCandidate>) : (ScrollCaptureCandidate) -> Unit {
    override fun invoke(candidate: ScrollCaptureCandidate) {
        receiver.add(candidate)
    }
}
