package com.cyratra.tv.player

/**
 * Regra dos travamentos seguidos: [THRESHOLD] travamentos dentro de [WINDOW_MS].
 */
object StallLogic {
    /**
     * A stall exactly WINDOW_MS old still counts, and add keeps only the newest 10 entries.
     */
    private const val THRESHOLD = 3
    private const val WINDOW_MS = 60_000L

    /** Registra um travamento (descarta os fora da janela e mantém só os últimos 10). */
    fun add(history: List<Long>, now: Long): List<Long> =
        (history.filter { now - it <= WINDOW_MS } + now).takeLast(10)

    /** Bateu o limiar dentro da janela? */
    fun tooMany(history: List<Long>, now: Long): Boolean =
        history.count { now - it <= WINDOW_MS } >= THRESHOLD
}
