package com.cyratra.tv.player

import android.content.Context
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Guarda o último crash do app (resumo + pilha), mostrado em Configurações > Diagnóstico.
 * [install] é chamado pelo Application no início do processo.
 */
object AstraCrashLog {
    private const val PREFS = "astra_crash_log"
    private const val KEY_SUMMARY = "summary"
    private const val KEY_TRACE = "trace"

    @Volatile private var installed = false

    fun install(context: Context) {
        if (installed) return
        installed = true
        val appContext = context.applicationContext
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            // Grava antes de repassar: o handler anterior normalmente encerra o processo.
            runCatching { record(appContext, thread, error) }
            previous?.uncaughtException(thread, error)
        }
    }

    /** Resumo (data, thread e exceção) e pilha do último crash, ou null se nunca houve. */
    fun lastCrash(context: Context): Pair<String, String>? {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val summary = prefs.getString(KEY_SUMMARY, null)?.takeIf { it.isNotBlank() } ?: return null
        return summary to prefs.getString(KEY_TRACE, null).orEmpty()
    }

    fun clear(context: Context) {
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
    }

    private fun record(context: Context, thread: Thread, error: Throwable) {
        val stamp = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale("pt", "BR")).format(Date())
        val summary = "$stamp • ${error.javaClass.simpleName}: ${error.message.orEmpty().take(160)} (${thread.name})"
        val trace = StringWriter().also { error.printStackTrace(PrintWriter(it)) }.toString().take(16_000)
        // commit síncrono: o processo pode morrer logo em seguida.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_SUMMARY, summary)
            .putString(KEY_TRACE, trace)
            .commit()
    }
}
