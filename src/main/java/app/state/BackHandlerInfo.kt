package app.state

import j3.m_2

/**
 * Equality and hashCode cover owner and compositeKey.
 */
data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long
) : m_2() {
    /**
     * This gives the same text as the default data-class form.
     */
    override fun toString(): String {
        return "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
