/*
 * Holds a back handler's owner object and composite key as navigation event info, and prints both
 * from toString.
 */
package app.state

import androidx.navigationevent.NavigationEventInfo

data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long
) : NavigationEventInfo() {
    override fun toString(): String {
        return "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
