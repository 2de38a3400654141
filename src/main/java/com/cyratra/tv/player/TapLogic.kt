package com.cyratra.tv.player

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

/**
 * Regras puras do buffer vivo, sem Android.
 *
 * Conceitos — o buffer guarda BLOCOS de [CHUNK] bytes, numerados:
 *  • [offsetIn]: posição dentro do bloco.
 *  • [keepFrom]: início do bloco mais velho que ainda deve ser guardado.
 *  • [budget]: quanto disco uma transmissão pode usar.
 *  • [TimeIndex.byteAt] / [TimeIndex.msAt]: converter tempo em posição e vice-versa.
 *  • [fileName]: nome da gravação ("Canal - Título ...").
 */
object TapLogic {

    /** Tamanho de um bloco do buffer. */
    const val CHUNK: Long = 16L * 1024 * 1024

    /** Tamanho do pacote MPEG-TS. */
    const val TS = 188L

    /** Tempo atrás do ao vivo como m:ss ou h:mm:ss. */
    fun behindText(absMs: Long): String {
        // For example, 65000 gives "1:05" and 3725000 gives "1:02:05". Negative values show
        // "0:00".
        val s = (absMs / 1000).coerceAtLeast(0)
        return if (s >= 3600) "${s / 3600}:${(s / 60 % 60).toString().padStart(2, '0')}:${(s % 60).toString().padStart(2, '0')}"
        else "${s / 60}:${(s % 60).toString().padStart(2, '0')}"
    }

    /** Reserva padrão de disco livre e tamanho mínimo do buffer. */
    private const val RESERVE = 400L * 1024 * 1024
    private const val FLOOR = 48L * 1024 * 1024

    /** Posição de [pos] dentro do seu bloco. */
    fun offsetIn(pos: Long): Long = pos % CHUNK

    /** Número do bloco que contém [pos]. */
    fun chunkOf(pos: Long): Long = pos / CHUNK

    /** Início do bloco que contém [head] - [keep], ou 0 se [head] não passa de [keep]. */
    fun keepFrom(head: Long, keep: Long): Long {
        // Rounds down to a chunk start, so up to one extra chunk is kept. For example, with head
        // 40 MiB and keep 20 MiB: 20 MiB falls in chunk 1, giving 16 MiB.
        return if (head <= keep) 0L else chunkOf(head - keep) * CHUNK
    }

    /**
     * Teto de disco para uma transmissão: o pedido [limitMb] (em MB), limitado ao
     * espaço livre menos [reserve]. 0 se o que sobra não chega ao mínimo; nunca abaixo dele.
     */
    fun budget(limitMb: Int, freeBytes: Long, reserve: Long = RESERVE): Long {
        // For example, with 500 MiB free the space after the reserve is 100 MiB, so 1000 MB is cut
        // to 100 MiB and 10 MB is raised to 48 MiB. With 440 MiB free only 40 MiB remains, so the
        // result is 0.
        val cap = limitMb.toLong() * 1024 * 1024
        val maxByFree = freeBytes - reserve
        if (maxByFree < FLOOR) return 0L
        return min(cap, maxByFree).coerceAtLeast(FLOOR)
    }

    /** Nome do arquivo da gravação: "Canal - Título yyyy-MM-dd_HHmm.ts", sem caracteres inválidos em nome de arquivo. */
    fun fileName(channel: String, title: String, nowMs: Long): String {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Locale.ROOT keeps
        // the digits ASCII, and the time is local.
        val df = SimpleDateFormat("yyyy-MM-dd_HHmm", Locale.ROOT)
        df.timeZone = TimeZone.getDefault()
        // distinct drops a title equal to the channel. Invalid characters are replaced before the
        // cut to 80, so the name is empty only when both inputs are blank.
        val base = listOf(channel, title)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .joinToString(" - ")
            .replace(Regex("[\\\\/:*?\"<>|\\u0000-\\u001F]"), "_")
            .replace(Regex("\\s+"), " ")
            .take(80)
            .trim()
            .ifEmpty { "Gravacao" }
        val ts = df.format(Date(nowMs))
        return "$base $ts.ts"
    }

    /**
     * A URL pode passar pelo buffer vivo? Só http(s) cujo caminho não termina em
     * .m3u8, .m3u, .mpd, .mp4 ou .mkv.
     */
    fun tappable(url: String): Boolean {
        val s = url.lowercase()
        // The query is cut before the extension check, so "a.m3u8?x=1" is still rejected.
        val path = s.substringBefore('?')
        return (path.startsWith("http://") || path.startsWith("https://")) &&
            !path.endsWith(".m3u8") && !path.endsWith(".m3u") && !path.endsWith(".mpd") &&
            !path.endsWith(".mp4") && !path.endsWith(".mkv")
    }
    /**
     * Mapa entre tempo (ms) e posição em bytes, interpolado entre amostras crescentes.
     */
    class TimeIndex {
        private var n = 0
        private var t = LongArray(256)   // relógio absoluto (ms)
        private var b = LongArray(256)   // posição absoluta (bytes)

        @Synchronized
        fun add(ms: Long, bytes: Long) {
            // só aceita amostras crescentes
            if (n > 0 && (ms <= t[n - 1] || bytes < b[n - 1])) return
            if (n == t.size) { t = t.copyOf(n * 2); b = b.copyOf(n * 2) }
            t[n] = ms; b[n] = bytes; n++
        }

        @Synchronized
        fun byteAt(ms: Long): Long {
            if (n == 0) return 0L
            if (ms <= t[0]) return b[0]
            if (ms >= t[n - 1]) return b[n - 1]
            var lo = 0; var hi = n - 1
            while (hi - lo > 1) {
                // The loop keeps t[lo] <= ms < t[hi].
                val m = (lo + hi) ushr 1
                if (t[m] <= ms) lo = m else hi = m
            }
            val dt = t[hi] - t[lo]
            if (dt <= 0) return b[lo]
            // For example, with samples (1000 ms, 0) and (2000 ms, 1000), byteAt(1500) = 500.
            return b[lo] + (b[hi] - b[lo]) * (ms - t[lo]) / dt
        }

        @Synchronized
        fun msAt(byte: Long): Long {
            if (n == 0) return 0L
            if (byte <= b[0]) return t[0]
            if (byte >= b[n - 1]) return t[n - 1]
            var lo = 0; var hi = n - 1
            while (hi - lo > 1) {
                val m = (lo + hi) ushr 1
                if (b[m] <= byte) lo = m else hi = m
            }
            val db = b[hi] - b[lo]
            if (db <= 0) return t[lo]
            return t[lo] + (t[hi] - t[lo]) * (byte - b[lo]) / db
        }

        /** Descarta as amostras anteriores à última que não passa de [byte]. */
        @Synchronized
        fun trimBefore(byte: Long) {
            // The last sample at or before byte is kept, so lookups at byte can still interpolate.
            // For example, with b = [0,100,200], trimBefore(150) drops only the first sample.
            var k = 0
            while (k + 1 < n && b[k + 1] <= byte) k++
            if (k == 0) return
            System.arraycopy(t, k, t, 0, n - k)
            System.arraycopy(b, k, b, 0, n - k)
            n -= k
        }

        @Synchronized
        fun size(): Int = n

        @Synchronized
        fun firstMs(): Long = if (n == 0) 0L else t[0]

        @Synchronized
        fun lastMs(): Long = if (n == 0) 0L else t[n - 1]
    }
}
