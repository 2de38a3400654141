package app.layout

import j3.m_2

class c_2 {

    /**
     * The backing array starts with 16 null slots, and only the first f entries hold nodes.
     */
    val a = w0.b_2(arrayOfNulls<e_2>(16))

    /**
     * Asks each registered node, in order, to bring [rect] into view.
     */
    suspend fun a(rect: s1.c_2) {
        val content = a.d
        val size = a.f
        // The loop stops at f, so null slots past the count are never cast.
        for (index in 0 until size) {
            val node = content[index] as e_2
            m_2.m(node, { rect })
        }
    }
}
