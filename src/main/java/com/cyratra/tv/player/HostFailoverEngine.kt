package com.cyratra.tv.player

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap

/**
 * Failover de servidor (host rotation).
 *
 * Recebe o domínio principal e alguns backups com o mesmo caminho. Quando um
 * host responde com erro HTTP 5xx, este engine roteia pros demais hosts
 * mantendo o caminho (usuário/senha/IDs) intacto.
 *
 * Estado global: todos os DataSources que passam pelo [DataSourceWrapper]
 * consultam o mesmo estado, atualizado em cada falha/sucesso de rede.
 */
object HostFailoverEngine {
    /**
     * Readers copy this list to a local first, so one call works on a single list even if
     * configure replaces it meanwhile.
     */
    @Volatile private var hosts: List<String> = emptyList()
    @Volatile private var activeIndex: Int = 0
    private val BASE_REGEX = Regex("^https?://[^\\s/?#]+(?:/[^\\s?#]*)?$")
    private val healthMap = ConcurrentHashMap<String, Boolean>()

    /**
     * Configura a lista de hosts (primário + backups). Lista deve vir na ordem
     * de preferência — o primeiro é o padrão.
     */
    fun configure(primary: String, backups: List<String>) {
        val all = mutableListOf<String>()
        normalize(primary)?.let { all.add(it) }
        // Backups equal to a kept host (ignoring case) are dropped and the first spelling wins.
        // Invalid entries are skipped, so if the primary is invalid the first valid backup becomes
        // the default.
        backups.forEach { normalize(it)?.let { h -> if (all.none { it.equals(h, ignoreCase = true) }) all.add(h) } }
        hosts = all
        // Every new list starts from its first host.
        activeIndex = 0
    }

    /** Marca como falho o host que é prefixo da URL. */
    fun markFailed(url: String) {
        val current = hosts
        val idx = current.indexOfFirst { url.startsWith(it, ignoreCase = true) }
        if (idx >= 0) {
            healthMap[current[idx].lowercase()] = false
        }
    }

    /** Marca que o host atual está respondendo bem — atualiza o "índice ativo". */
    fun markWorking(url: String) {
        val current = hosts
        val idx = current.indexOfFirst { url.startsWith(it, ignoreCase = true) }
        if (idx >= 0) {
            // A successful open makes this host the first candidate for later URLs.
            activeIndex = idx
            healthMap[current[idx].lowercase()] = true
        }
    }

    /**
     * Lista as URLs candidatas pra uma URL original (host ativo primeiro). O
     * path (tudo depois da origem) é preservado. O player pode tentar uma por
     * uma se a primeira falhar.
     */
    fun candidates(url: String): List<String> {
        val current = hosts
        // With zero or one host there is nothing to rotate to, so the URL passes through
        // unchanged.
        if (current.size < 2) return listOf(url)
        // Acha o host mais longo cuja origem é prefixo da URL original.
        var bestIdx = -1
        current.forEachIndexed { i, h ->
            if (url.startsWith(h, ignoreCase = true) &&
                (url.length == h.length || url[h.length] in "/?#") &&
                (bestIdx < 0 || h.length > current[bestIdx].length)) {
                bestIdx = i
            }
        }
        if (bestIdx < 0) return listOf(url)
        val pathPart = url.substring(current[bestIdx].length)
        // The list may have been replaced since activeIndex was set, so the index is clamped.
        val startIdx = activeIndex.coerceIn(0, current.lastIndex)
        // Ordem: host atual primeiro, depois os demais na ordem configurada.
        val order = (listOf(startIdx) + current.indices.filter { it != startIdx })
        return order.map { current[it] + pathPart }
    }

    fun normalize(raw: String): String? {
        val v = raw.trim().trim('/')
        if (v.isEmpty()) return null
        val withScheme = if (!v.startsWith("http://", ignoreCase = true) && !v.startsWith("https://", ignoreCase = true)) "http://" + v else v
        return if (BASE_REGEX.matches(withScheme)) withScheme else null
    }

    fun summary(): String {
        val current = hosts
        return if (current.size <= 1) "Nenhum servidor backup configurado"
        else "${current.size - 1} servidor(es) backup ativo(s)"
    }

    /**
     * Wrapper de DataSource que ativa failover em erro HTTP. Em vez de
     * modificar cada chamada de [DataSource.open], o wrapper intercepta e
     * tenta URLs alternativas via [HostFailoverEngine.candidates].
     */
    class DataSourceWrapper(private val inner: DataSource) : DataSource {
        override fun open(dataSpec: DataSpec): Long {
            val candidates = HostFailoverEngine.candidates(dataSpec.uri.toString())
            // Without alternatives the original spec is opened directly and no host is marked.
            if (candidates.size < 2) return inner.open(dataSpec)
            for ((idx, url) in candidates.withIndex()) {
                try {
                    val newSpec = dataSpec.withUri(Uri.parse(url))
                    val len = inner.open(newSpec)
                    HostFailoverEngine.markWorking(url)
                    if (idx > 0) AstraDiagnostics.report("Failover: usando servidor backup #$idx")
                    return len
                } catch (error: IOException) {
                    @Suppress("DEPRECATION")
                    val is5xx = if (error is HttpDataSource.InvalidResponseCodeException) {
                        error.responseCode >= 500
                    } else {
                        error is HttpDataSource.HttpDataSourceException
                    }
                    // An interrupt means the load was cancelled, so rotating would only delay it.
                    // SocketTimeoutException is itself an InterruptedIOException and is excluded
                    // so timeouts still rotate.
                    val isCancel = Thread.currentThread().isInterrupted ||
                        generateSequence<Throwable>(error) { it.cause }.take(8)
                            .any { it is InterruptedIOException && it !is SocketTimeoutException }
                    if (!is5xx || isCancel) throw error
                    HostFailoverEngine.markFailed(url)
                    // Última tentativa: rethrow.
                    if (idx == candidates.lastIndex) throw error
                    // Caso contrário, fecha o stream e tenta a próxima URL.
                    try { inner.close() } catch (_: Throwable) {}
                }
            }
            return inner.open(dataSpec)
        }
        override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int = inner.read(buffer, offset, readLength)
        override fun addTransferListener(transferListener: TransferListener) = inner.addTransferListener(transferListener)
        override fun getUri(): Uri? = inner.uri
        override fun getResponseHeaders(): Map<String, List<String>> = inner.responseHeaders
        override fun close() = inner.close()

        /** Factory que envolve cada DataSource criado num [DataSourceWrapper]. */
        class Factory(private val inner: DataSource.Factory) : DataSource.Factory {
            override fun createDataSource(): DataSource = DataSourceWrapper(inner.createDataSource())
        }
    }
}
