/*
 * Wraps a two-argument function whose invoke builds a new l_2 from a numeric id, an optional
 * previous l_2 and 0; d holds one shared instance.
 */
package d7

// Function reference to createSegment, used to allocate semaphore segments.
class h_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.k_2(arity, owner, name, signature, flags), l6.e_2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // The id may arrive as any boxed number; it is widened to Long before use.
        val id = (p0 as Number).toLong()
        val prev = p1 as l_2?
        k_2.a
        return l_2(id, prev, 0)
    }

    companion object {
        @JvmField
        val d = h_2(
            2, k_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
