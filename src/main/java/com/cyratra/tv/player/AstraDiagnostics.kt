package com.cyratra.tv.player

/** Último evento relevante do player, mostrado em Configurações > Diagnóstico. */
object AstraDiagnostics {
    @Volatile
    var lastPlaybackEvent: String = "—"
        private set

    fun report(event: String) {
        lastPlaybackEvent = event
        android.util.Log.i("AstraDiagnostics", event)
    }
}
