package com.cyratra.tv.player

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Lê do buffer vivo de uma transmissão registrado em [LiveTaps], pela URL tap://N.
 * Cada instância guarda sua própria posição de leitura e seu próprio arquivo aberto.
 */
@OptIn(UnstableApi::class)
class TapDataSource : BaseDataSource(/* isNetwork= */ true) {

    private var uri: Uri? = null
    private var tap: LiveTap? = null
    private var opened = false

    /** Estado de leitura passado a [LiveTap.read]: posição, arquivo aberto e seu índice. */
    private val at = LongArray(1)
    private val raf = arrayOfNulls<RandomAccessFile>(1)
    private val rafIdx = longArrayOf(-1L)

    override fun getUri(): Uri? = uri

    override fun open(dataSpec: DataSpec): Long {
        val u = dataSpec.uri
        uri = u

        val id = u.host?.toIntOrNull()
            ?: throw IOException("Buffer inválido")
        val t = LiveTaps.get(id)
            ?: throw IOException("Buffer encerrado")

        // Transfer events start only after the tap is found. The opened flag pairs this with
        // exactly one transferEnded in close().
        transferInitializing(dataSpec)
        val name = u.lastPathSegment.orEmpty()
        // The start comes from the last segment before its first dot. For example, "5000.ts" at
        // position 200 gives 5200, unless t.start is larger. A non-numeric name starts at 0.
        val startMs = name.substringBefore('.').toLongOrNull() ?: 0L
        // nunca começa antes do mais antigo que ainda existe no buffer
        at[0] = maxOf(startMs + dataSpec.position, t.start)
        tap = t
        opened = true
        transferStarted(dataSpec)

        // tamanho desconhecido
        return C.LENGTH_UNSET.toLong()
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        val t = tap ?: return C.RESULT_END_OF_INPUT
        while (true) {
            // This loops with no pause while the tap returns 0, so the call blocks until data or
            // end of input arrives.
            val n = t.read(at, buffer, offset, length, raf, rafIdx)
            when {
                n > 0 -> { bytesTransferred(n); return n }
                n < 0 -> return C.RESULT_END_OF_INPUT
                // 0: ainda não veio dado novo — tenta de novo
            }
        }
    }

    override fun close() {
        // Errors on close are ignored. The whole read state is reset, so the instance can be
        // opened again.
        runCatching { raf[0]?.close() }
        raf[0] = null
        rafIdx[0] = -1L
        tap = null
        uri = null
        if (opened) { opened = false; transferEnded() }
    }
}
