/*
 * Stores the modifier's isFocusedAt result for index into the shared ref and returns it.
 */
package app.focus

import kotlin.jvm.internal.Ref

class SetBooleanRefLambda(
    private val result: Ref.ObjectRef<Boolean>,
    private val index: Int
) : (Any?) -> Any? {
    override fun invoke(parameter: Any?): Any? {
        val v = (parameter as FocusModifier).isFocusedAt(index)
        result.element = v
        return v
    }
}
