/*
 * A property reference bound to a receiver that is read through get or invoke. Variant 1 returns
 * the receiver's class simple name, and every other variant reads it as a Compose State and
 * returns its value.
 */
package app.compose.util

class ReceiverPropertyReference(
    flags: Int,
    val variant: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.PropertyReference0Impl(boundReceiver, owner, name, signature, flags)
{
    /**
     * Returns itself, so reflection on this reference does not build another object.
     */
    public override fun computeReflected(): kotlin.reflect.KCallable<*> {
        return this
    }

    override fun get(): Any? = when (variant) {
        0 -> (receiver as androidx.compose.runtime.State<*>).value
        1 -> receiver.javaClass.simpleName
        else -> (receiver as androidx.compose.runtime.State<*>).value
    }

    override fun invoke(): Any? = get()
}
