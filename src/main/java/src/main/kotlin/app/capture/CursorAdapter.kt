package app.capture

import app.collection.ItemVector

/**
 * Appends each candidate it is called with to receiver, in call order.
 */
class CursorAdapter(private val receiver: ItemVector) : (ScrollCaptureCandidate) -> Unit {
    override fun invoke(candidate: ScrollCaptureCandidate) {
        receiver.add(candidate)
    }
}
