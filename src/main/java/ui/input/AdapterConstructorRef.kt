/*
 * Wraps a View in an OverlayHandle, and exposes one shared instance as a View-to-handle function.
 */
package ui.input

import android.view.View

// Overlay handle callback
class AdapterConstructorRef : (View) -> OverlayHandle {
    override fun invoke(v: View): OverlayHandle = OverlayHandle(v)
    companion object { val constructorRef = AdapterConstructorRef() }
}
