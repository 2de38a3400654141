/*
 * Bundles four small callbacks selected by kind, each reading its one captured value from state.
 * They apply a layout's transform to a matrix, record focus on a holder, run a function on one
 * key, and cancel a job.
 */
package app.input

import gestures.FocusStateHolder
import graphics.TransformUtils
import keyinput.KeyEventWrapper
import layout.LayoutResult
import layout.LayoutUtils
import runtime.DeferredJob

class KeyEventLambda(val kind: Int, var state: Any?) : Function1<Any?, Any?> {

    /**
     * Kind 1 with a null state, so invoke does nothing until state is assigned a holder.
     */
    constructor() : this(1, null)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val rect = p1 as TransformUtils
                val coords = state as LayoutResult
                // Detached coordinates leave the matrix values untouched.
                if (coords.isAttached()) LayoutUtils.requireOwner(coords).transform(coords, rect.values)
                Unit
            }
            1 -> {
                val focused = p1 as Boolean
                val holder = state as FocusStateHolder?
                if (holder != null) holder.focused = focused
                Unit
            }
            2 -> {
                val wrapper = p1 as KeyEventWrapper
                // Only action 0 with key code 19 runs the function and is consumed; everything
                // else returns false.
                if (wrapper.nativeKeyEvent.action != 0 || wrapper.nativeKeyEvent.keyCode != 19) false else {
                    (state as Function0<*>).invoke()
                    true
                }
            }
            else -> {
                val job = state as DeferredJob
                job.cancel()
                Unit
            }
        }
    }
}
