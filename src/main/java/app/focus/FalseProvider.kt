/*
 * Supplies false, boxed as Any, on every invocation.
 */
package app.focus

object FalseProvider : () -> Any {
    override fun invoke(): Any = false
}
