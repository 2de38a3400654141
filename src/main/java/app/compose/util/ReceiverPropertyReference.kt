package app.compose.util

class ReceiverPropertyReference(
    flags: Int,
    val variant: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.q_2(boundReceiver, owner, name, signature, flags), r6.g_2
{
    // It returns itself, so no reflection lookup happens.
    public override fun computeReflected(): r6.b_2 {
        return this
    }

    // Variant 1 gives the receiver's simple class name; every other variant reads value from the
    // receiver.
    override fun get(): Any? = when (variant) {
        0 -> (receiver as v0.p2<*>).value
        1 -> receiver.javaClass.simpleName
        else -> (receiver as v0.p2<*>).value
    }

    override fun invoke(): Any? = get()
}
