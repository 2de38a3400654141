package com.cyratra.tv.player

import android.content.Context

/**
 * Memória das trilhas (áudio/legenda) escolhidas por conteúdo, guardada em
 * SharedPreferences pela chave de mídia. Guarda até [MAX] entradas; ao passar
 * disso, descarta as mais antigas.
 */
object TrackMemoryStore {

    private const val PREFS = "astra4k_track_memory"
    private const val MAX = 300

    data class Selection(val audioLang: String?, val subLang: String?, val subOff: Boolean)

    fun get(context: Context, mediaKey: String): Selection? {
        if (mediaKey.isBlank()) return null
        val raw = context.applicationContext
            .getSharedPreferences(PREFS, 0).getString(mediaKey, null) ?: return null
        /**
         * The stored form is "time#audio|sub|flag". Without '#' only one part remains, so the
         * result is null. An empty language reads back as null.
         */
        val parts = raw.substringAfter('#', "").split('|')
        if (parts.size < 3) return null
        fun lang(s: String) = s.takeUnless { it.isBlank() }
        return Selection(lang(parts[0]), lang(parts[1]), parts[2] == "1")
    }

    fun save(context: Context, mediaKey: String, audioLang: String?, subLang: String?, subOff: Boolean) {
        if (mediaKey.isBlank()) return
        val prefs = context.applicationContext.getSharedPreferences(PREFS, 0)
        // The timestamp prefix orders the pruning. A language containing '|' or '#' would shift
        // the parsed fields.
        val encoded = "${System.currentTimeMillis()}#${audioLang.orEmpty()}|${subLang.orEmpty()}|${if (subOff) "1" else "0"}"
        val ed = prefs.edit().putString(mediaKey, encoded)
        // poda as mais antigas quando passa do limite
        val all = prefs.all
        if (all.size > MAX) {
            all.entries
                .sortedBy { (it.value as? String)?.substringBefore('#')?.toLongOrNull() ?: 0L }
                .take(all.size - MAX)
                .forEach { ed.remove(it.key) }
        }
        ed.apply()
    }
}
