/*
 * Callback taking one argument that does nothing for either kind; noOp and noOpAlt are shared
 * reusable instances.
 */
package app.focus

import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int, private val kind: Int) : Lambda<Unit>(arity), (Any?) -> Unit {
    override fun invoke(parameter: Any?) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        val noOp = UnitLambda(1, 0)
        val noOpAlt = UnitLambda(1, 1)
    }
}
