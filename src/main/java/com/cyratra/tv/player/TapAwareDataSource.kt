package com.cyratra.tv.player

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

/**
 * Despachante: URL tap://N → fonte do buffer vivo; demais → fonte normal.
 */
@UnstableApi
class TapAwareDataSource(private val normal: DataSource) : DataSource {

    /** Ouvintes aplicados também à fonte do buffer, quando ela existir. */
    private val listeners = ArrayList<TransferListener>()

    private var cur: DataSource? = null

    // Repassa à fonte normal e guarda para as fontes do buffer abertas depois.
    override fun addTransferListener(transferListener: TransferListener) {
        normal.addTransferListener(transferListener)
        listeners += transferListener
    }

    override fun open(dataSpec: DataSpec): Long {
        val d = if (dataSpec.uri.scheme == "tap") {
            // A new tap source per open, carrying every listener added so far. Listeners added
            // after this open reach only the normal source.
            TapDataSource().also { ds -> listeners.forEach { ds.addTransferListener(it) } }
        } else normal
        // This is set before open, so that if open throws, close() still closes the source that
        // failed.
        cur = d
        return d.open(dataSpec)
    }

    override fun getUri(): Uri? = cur?.uri
    override fun getResponseHeaders(): Map<String, List<String>> = cur?.responseHeaders ?: emptyMap()
    /**
     * With nothing open this reports end of input.
     */
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = cur?.read(buffer, offset, length) ?: -1
    /**
     * cur is cleared before closing, so a throwing close never leaves a stale source behind for
     * read or a second close.
     */
    override fun close() { val c = cur; cur = null; c?.close() }

    @UnstableApi
    class Factory(private val inner: DataSource.Factory) : DataSource.Factory {
        override fun createDataSource(): DataSource = TapAwareDataSource(inner.createDataSource())
    }
}
