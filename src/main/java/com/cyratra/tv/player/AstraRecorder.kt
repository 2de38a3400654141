/*
 * Records a live channel to an MPEG-TS file on a background thread, reading from a tap that is
 * shared with timeshift when it serves the same URL, or from a newly opened one. Each recording is
 * a Rec kept in the observable active list from start until its copy thread finishes and removes
 * it on the main thread. A JSON sidecar next to each .ts file holds channel, title, start, end and
 * byte count. Its end field is 0 while recording and is rewritten when copying stops. The library
 * functions list and delete these file pairs, combining the sidecar data with the active list.
 */
package com.cyratra.tv.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import com.cyratra.tv.data.AstraEnginePrefs
import java.io.File
import java.io.FileOutputStream
import java.io.InterruptedIOException
import java.io.RandomAccessFile
import org.json.JSONObject

/**
 * Grava canais AO VIVO num arquivo MPEG-TS, fatiando a MESMA TAP do timeshift
 * quando ela serve o mesmo stream.
 */
object AstraRecorder {

    /**
     * State of one recording, shared between the caller, the copy thread and the UI, so mutable
     * fields are volatile; the Rec holds one acquisition of tap until copyLoop releases it.
     */
    class Rec(
        val name: String,
        val channelId: String,
        val channel: String,
        val title: String,
        val file: File,
        val startMs: Long,
        endAtMs: Long,
        val tap: LiveTap
    ) {
        /**
         * Checked on every loop pass, so changing it while running moves the stop time.
         */
        @Volatile var endAtMs: Long = endAtMs
        @Volatile var running = true
        @Volatile var bytes = 0L
        @Volatile var error: String? = null
        /**
         * Set before the thread starts so stopRecording can interrupt a read that is blocked.
         */
        internal var thread: Thread? = null
    }

    /**
     * Read-only snapshot of a recording on disk, built from the file and its sidecar.
     */
    data class RecFile(
        val file: File,
        val channel: String,
        val title: String,
        val startMs: Long,
        val endMs: Long,
        val bytes: Long,
        val running: Boolean
    )

    /**
     * Compose state list, so UI observing it recomposes when recordings start or finish.
     */
    val active = mutableStateListOf<Rec>()
    @Volatile private var appCtx: Context? = null

    fun attach(context: Context) { appCtx = context.applicationContext }

    fun isRecording(channelId: String): Boolean =
        active.any { it.channelId == channelId && it.running }

    /** Inicia (ou retorna a existente desse canal) gravação de [streamUrl]. */
    fun startRecording(
        context: Context,
        channelId: String,
        channelName: String,
        title: String?,
        streamUrl: String,
        /** Fim previsto do programa; se null, grava por até 4h. */
        endAtMs: Long? = null
    ): Rec? {
        // Only one running recording per channel; a repeated request returns the existing one.
        active.firstOrNull { it.channelId == channelId && it.running }?.let { return it }
        if (!TapLogic.tappable(streamUrl)) return null
        val dir = recordingsDir(context)
        // Refuses to start with less than 250 MiB free in the recordings directory.
        if (dir.usableSpace < 250L * 1024 * 1024) return null // solvência mínima

        // Reutiliza a tap do timeshift do mesmo canal; senão abre uma dedicada.
        val tap = LiveTimeshiftController.tap?.takeIf { !it.closed && it.url == streamUrl }?.acquire()
            ?: LiveTaps.open(context, streamUrl) ?: return null

        val now = System.currentTimeMillis()
        // Começa no byte do instante atual do índice da tap (ou no início dela, se o índice está vazio).
        val startPos = if (tap.index.size() == 0) tap.start
            else tap.index.byteAt(tap.nowMs())
        // With recOverrunMin = 5, a programme ending at T records until T + 300000 ms; without an
        // end it stops after MAX_MS (14400000 ms).
        val endAt = if (endAtMs != null)
            endAtMs + AstraEnginePrefs.recOverrunMin * 60_000L
            else now + MAX_MS
        val showTitle = title?.takeIf { it.isNotBlank() } ?: channelName
        // A blank title passes an empty string, so the file name carries no programme part.
        val name = TapLogic.fileName(channelName, if (title.isNullOrBlank()) "" else showTitle, now)
        val file = File(dir, name)
        val rec = Rec(name, channelId, channelName, showTitle, file, now, endAt, tap)
        // Sidecar written with end 0 to mark the recording as in progress.
        writeMeta(file, rec, loading = true)
        val t = Thread({ copyLoop(rec, startPos) }, "AstraRec-$channelId")
        // Daemon, so a recording thread does not keep the process alive.
        t.isDaemon = true
        rec.thread = t
        // Added before start so isRecording is already true while the thread spins up.
        active.add(rec)
        t.start()
        AstraRecordService.update(context)
        return rec
    }

    fun stopRecording(context: Context, channelId: String) {
        val recs = active.filter { it.channelId == channelId && it.running }
        for (r in recs) {
            r.running = false
            r.thread?.interrupt()
        }
        AstraRecordService.update(context)
    }

    private fun copyLoop(rec: Rec, startPos: Long) {
        // Kept across iterations and passed to every read, so anything tap.read stores in them
        // carries into the next call.
        val from = longArrayOf(startPos)
        val tf = arrayOf<RandomAccessFile?>(null)
        val cl = longArrayOf(-1L)
        val buf = ByteArray(64 * 1024)
        try {
            FileOutputStream(rec.file).use { out ->
                while (rec.running && System.currentTimeMillis() < rec.endAtMs) {
                    val n = try {
                        rec.tap.read(from, buf, 0, buf.size, tf, cl)
                    } catch (e: InterruptedIOException) {
                        // Raised when stopRecording interrupts the thread.
                        break // parada pedida
                    }
                    when {
                        // Negative means the tap ended; its failure text, or a default message,
                        // becomes the error.
                        n < 0 -> {
                            rec.error = rec.tap.failure ?: "Conexão encerrada"
                            break
                        }
                        // Zero bytes: loop again until stopped or past endAtMs.
                        n == 0 -> continue
                        else -> {
                            out.write(buf, 0, n)
                            rec.bytes += n
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any other failure keeps only the exception class name.
            rec.error = e.javaClass.simpleName
        } finally {
            // Cleanup order: close the handle, mark stopped, write the final sidecar with the real
            // end time, then release the tap.
            runCatching { tf[0]?.close() }
            rec.running = false
            writeMeta(rec.file, rec, loading = false)
            rec.tap.release()
            val ctx = appCtx
            Handler(Looper.getMainLooper()).post { onCopyFinished(rec, ctx) }
        }
    }

    /**
     * Runs on the main thread, where the state list is changed.
     */
    private fun onCopyFinished(rec: Rec, context: Context?) {
        active.remove(rec)
        context?.let { AstraRecordService.update(it) }
    }

    // ── Biblioteca de gravações ─────────────────────────────────────────

    fun recordingsDir(context: Context): File {
        // Prefers the first available external app directory and falls back to internal storage if
        // none exists or the lookup throws.
        val dir = runCatching {
            context.getExternalFilesDirs("recordings").filterNotNull().firstOrNull()
        }.getOrNull()
            ?: File(context.filesDir, "recordings")
        dir.mkdirs()
        return dir
    }

    fun listRecordings(context: Context): List<RecFile> {
        val dir = recordingsDir(context)
        // A missing or unreadable sidecar falls back to the file name and its modification time.
        return dir.listFiles { f -> f.isFile && f.name.endsWith(".ts") }?.map { f ->
            val meta = runCatching {
                JSONObject(metaFile(f).readText())
            }.getOrNull()
            // Marked running only while an active Rec for this file is still copying.
            val r = active.any { it.file == f && it.running }
            RecFile(
                file = f,
                channel = meta?.optString("ch").orEmpty(),
                title = meta?.optString("title").orEmpty().ifBlank { f.name.removeSuffix(".ts") },
                startMs = meta?.optLong("start") ?: f.lastModified(),
                endMs = meta?.optLong("end") ?: f.lastModified(),
                bytes = f.length(),
                running = r
            )
        }?.sortedByDescending { it.startMs } ?: emptyList()
    }

    /**
     * Stops every running recording of the file's channel before deleting the .ts and sidecar
     * files.
     */
    fun deleteRecording(context: Context, recFile: RecFile) {
        active.firstOrNull { it.file == recFile.file }
            ?.let { stopRecording(context, it.channelId) }
        runCatching { recFile.file.delete() }
        runCatching { metaFile(recFile.file).delete() }
    }

    /**
     * "a/b.ts" maps to "a/b.json".
     */
    private fun metaFile(file: File): File =
        File(file.path.removeSuffix(".ts") + ".json")

    /**
     * Write failures are ignored, so a recording can exist without a sidecar.
     */
    private fun writeMeta(file: File, rec: Rec, loading: Boolean) {
        runCatching {
            metaFile(file).writeText(
                JSONObject()
                    .put("ch", rec.channel)
                    .put("chId", rec.channelId)
                    .put("title", rec.title)
                    .put("start", rec.startMs)
                    .put("end", if (loading) 0L else System.currentTimeMillis())
                    .put("bytes", rec.bytes)
                    .toString()
            )
        }
    }

    /** Duração de uma gravação sem fim definido (4h). */
    private const val MAX_MS = 4L * 60 * 60 * 1000
}
