/*
 * LiveTap downloads one live stream on a daemon thread into numbered chunk files under its own
 * directory, and serves readers from that disk window. The download thread feeds append, which
 * advances written, samples the time index and calls trim to delete old chunks and raise start.
 * Readers call read with their own position and cached file, waiting on lock until written passes
 * that position. lock guards refs and is notified on every append, reconnect and shutdown. begin
 * starts the download; each acquire should be paired with release, and the last release closes the
 * tap and deletes its directory.
 */
package com.cyratra.tv.player

import com.cyratra.tv.data.AstraHttpPool
import okhttp3.Call
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

class LiveTap(
    val id: Int,
    val url: String,
    private val dir: File,
    private val maxBytes: Long,
    private val userAgent: String
) {

    /**
     * A 20 s read timeout turns a stalled stream into an IOException, which runLoop answers by
     * reconnecting.
     */
    private val client = AstraHttpPool.client.newBuilder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    private val lock = Object()
    /**
     * Absolute stream offset of all bytes downloaded so far, not a file size; it only grows.
     */
    @Volatile var written: Long = 0L
       private set
    /**
     * Lowest absolute offset still on disk; trim raises it and read clamps stale positions up to
     * it.
     */
    @Volatile var start: Long = 0L
        private set
    @Volatile var closed: Boolean = false
        private set
    /**
     * Set only for a permanent HTTP error, which ends runLoop for good.
     */
    @Volatile var failure: String? = null
        private set
    @Volatile var reconnects: Int = 0
        private set

    val index = TapLogic.TimeIndex()
    val startedWall = System.currentTimeMillis()
    /**
     * Monotonic origin for nowMs, so index times ignore wall-clock changes.
     */
    private val startedMono = System.nanoTime()
    private var refs = 0
    private var out: FileOutputStream? = null
    /**
     * -1 makes the first append open a chunk file.
     */
    private var outIdx = -1L
    @Volatile private var call: Call? = null
    private var thread: Thread? = null
    /**
     * Starting at -1000 makes the first append record a sample, since now - (-1000) >= 500.
     */
    private var lastSample = -1_000L

    fun begin() {
        dir.mkdirs()
        val thread = Thread({ runLoop() }, "AstraLiveTap-$id")
        thread.isDaemon = true
        thread.start()
        this.thread = thread
    }

    fun acquire(): LiveTap { synchronized(lock) { refs++ }; return this }

    fun release(): Boolean {
        val last = synchronized(lock) {
            // Clamped at zero, so a release without an acquire still reports last and closes the
            // tap.
            refs = maxOf(0, refs - 1)
            refs == 0
        }
        if (last) close()
        return last
    }

    fun close() {
        // Cancelling the call and interrupting the thread break a blocked download or backoff
        // sleep; notifyAll wakes waiting readers so they see closed.
        if (closed) return
        closed = true
        runCatching { call?.cancel() }
        thread?.interrupt()
        synchronized(lock) { lock.notifyAll() }
        // Waits for the download thread, then deletes the chunk files.
        val cleanup = Thread {
            runCatching { thread?.join(3_000) }
            runCatching { dir.deleteRecursively() }
        }
        cleanup.isDaemon = true
        cleanup.start()
    }

    /**
     * Only the current call is cancelled; runLoop catches the IOException and reconnects unless
     * closed.
     */
    fun kick() { runCatching { call?.cancel() } }

    fun nowMs(): Long =
        (System.nanoTime() - startedMono) / 1_000_000L

    fun oldestMs(): Long =
        index.msAt(start)

    private fun runLoop() {
        val buf = ByteArray(64 * 1024)
        // Doubles per failed attempt, 1, 2, 4, then 8 s at most, and resets once a body arrives.
        var backoff = 1_000L
        try {
            while (!closed) {
                try {
                    // First failover candidate, or the original URL when there is none.
                    val target = HostFailoverEngine.candidates(url).firstOrNull() ?: url
                    val call = client.newCall(
                        Request.Builder().url(target).header("User-Agent", userAgent).build()
                    )
                    // Published so close and kick on other threads can cancel it.
                    this.call = call
                    call.execute().use { response ->
                        if (!response.isSuccessful) {
                            // Permanent codes end the loop through finally; other codes are thrown
                            // and retried.
                            if (IptvLoadErrorPolicy.isPermanentHttp(response.code)) {
                                failure = "HTTP ${response.code}"
                                return
                            }
                            throw IOException("HTTP ${response.code}")
                        }
                        val input = response.body?.byteStream() ?: throw IOException("Stream vazio")
                        backoff = 1_000L
                        while (!closed) {
                            val read = input.read(buf)
                            // End of body falls through to the reconnect path like an error.
                            if (read < 0) break
                            if (read > 0) append(buf, read)
                        }
                    }
                } catch (_: IOException) {
                    // Reconnect below.
                }
                if (closed || failure != null) return
                // The notify after this lets readers re-check closed and failure.
                reconnects++
                synchronized(lock) { lock.notifyAll() }
                // An interrupt from close ends the loop instead of finishing the sleep.
                try { Thread.sleep(backoff) } catch (_: InterruptedException) { return }
                backoff = minOf(backoff * 2, 8_000L)
            }
        } finally {
            runCatching { out?.close() }
            out = null
            call = null
            synchronized(lock) { lock.notifyAll() }
        }
    }

    private fun append(bytes: ByteArray, count: Int) {
        var offset = 0
        // Splits at chunk ends: if offsetIn(written) is 16 MiB - 100 and 300 bytes arrive, the
        // first pass writes 100 and the next writes 200 from the new position.
        while (offset < count) {
            val pos = written
            val chunk = TapLogic.chunkOf(pos)
            if (chunk != outIdx) {
                runCatching { out?.close() }
                // Append mode, so reopening an existing chunk continues at its end.
                out = FileOutputStream(chunkFile(chunk), true)
                outIdx = chunk
            }
            // Chunk files hold 16 MiB each.
            val room = (16_777_216L - TapLogic.offsetIn(pos)).toInt()
            val writeNow = minOf(room, count - offset)
            out?.write(bytes, offset, writeNow)
            offset += writeNow
            // written moves only after the bytes are in the file, so readers never see unwritten
            // offsets.
            synchronized(lock) {
                written = pos + writeNow
                lock.notifyAll()
            }
        }
        val now = nowMs()
        // One (time, byte) sample per 500 ms at most, taken after the whole buffer.
        if (now - lastSample >= 500L) {
            lastSample = now
            index.add(now, written)
        }
        trim()
    }

    private fun trim() {
        val keep = TapLogic.keepFrom(written, maxBytes)
        // Only chunks wholly below keep are deleted; the chunk holding keep stays.
        if (keep <= start) return
        var chunk = TapLogic.chunkOf(start)
        val keepChunk = TapLogic.chunkOf(keep)
        while (chunk < keepChunk) {
            chunkFile(chunk).delete()
            chunk++
        }
        // Raised after the deletes, so a reader may still point into a deleted chunk; read handles
        // that failed open.
        start = keep
        index.trimBefore(keep)
    }

    private fun chunkFile(chunk: Long) = File(dir, "c$chunk.ts")

    // Bloqueia até haver dados.
    fun read(at: LongArray, buf: ByteArray, off: Int, len: Int, raf: Array<RandomAccessFile?>, rafIdx: LongArray): Int {
        // at, raf and rafIdx are caller-owned one-slot arrays, so position and open file persist
        // across calls; returns bytes read, 0 to retry, -1 at end.
        if (at[0] < start) at[0] = start
        synchronized(lock) {
            // 250 ms slices notice closed or a dead thread even without a notify.
            while (at[0] >= written) {
                if (closed) return -1
                // After a failure, readers keep draining until the download thread has exited.
                if (failure != null && thread?.isAlive != true) return -1
                try { lock.wait(250) } catch (_: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw InterruptedIOException()
                }
            }
        }
        // Clamped again because trim may have raised start while waiting.
        if (at[0] < start) at[0] = start
        val pos = at[0]
        val chunk = TapLogic.chunkOf(pos)
        if (rafIdx[0] != chunk || raf[0] == null) {
            runCatching { raf[0]?.close() }
            raf[0] = try {
                RandomAccessFile(chunkFile(chunk), "r")
            } catch (e: IOException) {
                // Trim cut between our position and the open. Slide the window
                // instead of throwing.
                at[0] = start
                rafIdx[0] = -1L
                return if (closed) -1 else 0
            }
            rafIdx[0] = chunk
        }
        val inChunk = TapLogic.offsetIn(pos)
        // Never past the chunk end or written: 100 bytes before a chunk end, at most 100 are read.
        val readable = minOf(written - pos, 16_777_216L - inChunk).toInt()
        val file = raf[0] ?: return -1
        file.seek(inChunk)
        val got = file.read(buf, off, minOf(len, readable))
        if (got <= 0) return 0
        at[0] = pos + got
        return got
    }
}
