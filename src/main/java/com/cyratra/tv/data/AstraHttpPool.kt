package com.cyratra.tv.data

import androidx.media3.datasource.okhttp.OkHttpDataSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Pool HTTP único do app: um OkHttpClient compartilhado (conexões e dispatcher) e variantes com
 * outros timeouts derivadas dele.
 */
object AstraHttpPool {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    /** User-Agent das requisições de dados: o personalizado nas configurações, ou o padrão. */
    val userAgent: String
        get() = AstraEnginePrefs.effectiveUserAgent()

    private val variants = ConcurrentHashMap<Pair<Int, Long>, OkHttpClient>()

    /** Cliente com timeout de conexão [connectTimeoutMs] e de leitura [readTimeoutMs]. */
    fun clientFor(connectTimeoutMs: Int, readTimeoutMs: Long): OkHttpClient =
        variants.getOrPut(connectTimeoutMs to readTimeoutMs) {
            client.newBuilder()
                .connectTimeout(connectTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .build()
        }

    /** Fonte de dados do ExoPlayer sobre o mesmo pool, com o User-Agent dado. */
    fun createMediaDataSourceFactory(userAgent: String): OkHttpDataSource.Factory =
        OkHttpDataSource.Factory(client).setUserAgent(userAgent)
}

/**
 * Executa a chamada e entrega a resposta a [block], fechando-a em seguida; o cancelamento da
 * corrotina cancela a chamada em andamento.
 */
@OptIn(InternalCoroutinesApi::class)
internal suspend fun <T> OkHttpClient.executeCancellable(request: Request, block: (Response) -> T): T {
    val call = newCall(request)
    val handle = coroutineContext[Job]?.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { call.cancel() }
    try {
        return call.execute().use(block)
    } finally {
        handle?.dispose()
    }
}
