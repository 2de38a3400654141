/*
 * Runs an HTTP GET for a URL on a client from AstraHttpPool and retries a failed attempt with a
 * growing pause. Each attempt builds a fresh request and passes it to executeCancellable. Inside
 * it, throwIfNotSuccessful turns any non-2xx reply into an HttpStatusException before the caller's
 * block reads the response. Failures go to isTransientNetworkFailure to decide whether to retry.
 * retryDelayMs then sets the wait, preferring the server's Retry-After value.
 */
package com.cyratra.tv.data

import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Executa a chamada HTTP com re-tentativa e backoff crescente.
 *
 * - Até [maxAttempts] tentativas (entre 1 e 5).
 * - Retry em: falhas de rede transitórias, HTTP 5xx/408/429.
 * - Não retentar em: demais respostas HTTP de erro, falhas de TLS,
 *   resposta grande demais, esgotamento de memória do app.
 * - Cancelável via estrutura de corrotina (delay respeita cancelamento).
 */
internal suspend fun <T> requestWithRetry(
    url: String,
    accept: String,
    timeoutSeconds: Int,
    maxBodyBytes: Long,
    maxAttempts: Int,
    block: (Response) -> T,
): T {
    require(url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) {
        "URL inválida: precisa começar com http:// ou https://"
    }

    val client = AstraHttpPool.clientFor(timeoutSeconds, maxBodyBytes)
    // Out-of-range limits are clamped, so 0 becomes one attempt and 9 becomes five.
    val attempts = maxAttempts.coerceIn(1, 5)
    var lastError: Throwable? = null

    for (attempt in 0 until attempts) {
        try {
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", AstraHttpPool.userAgent)
                .header("Accept", accept)
                .build()

            return client.executeCancellable(request) { response ->
                response.throwIfNotSuccessful()
                block(response)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown at once so that a cancelled coroutine is never retried or
            // delayed.
            throw e
        } catch (e: Throwable) {
            // Captura OOM no retry para não derrubar o app em listas gigantes.
            coroutineContext.ensureActive() // checa cancelamento explicitamente
            // Memory exhaustion becomes an IOException and is not retried; the original error is
            // dropped.
            if (e is OutOfMemoryError) {
                throw IOException("Lista grande demais para a memória deste aparelho")
            }
            lastError = e
            val retryable = isTransientNetworkFailure(e)
            // On the final attempt the original error is rethrown unchanged.
            if (!retryable || attempt == attempts - 1) throw e
            // A Retry-After of 30 s gives 30000 ms, clamped to 15000 ms. Without the header, the
            // second attempt waits 2500 ms.
            val delayMs = retryDelayMs(attempt, (e as? HttpStatusException)?.retryAfterMs)
            delay(delayMs)
        }
    }
    throw lastError ?: IOException("Falha de rede")
}

private fun retryDelayMs(attempt: Int, retryAfterMs: Long?): Long =
    retryAfterMs?.coerceIn(700L, 15_000L) ?: when (attempt) {
        0 -> 1_200L
        1 -> 2_500L
        else -> 5_000L
    }

private fun isTransientNetworkFailure(error: Throwable): Boolean {
    // HTTP errors are judged only by status code, before the exception-type checks below.
    if (error is HttpStatusException) return error.statusCode.isRetryableHttpStatus()
    if (error is ResponseTooLargeException) return false
    return when (error) {
        is java.io.InterruptedIOException -> true
        is java.net.ConnectException -> true
        is java.net.SocketException -> true
        is java.net.UnknownHostException -> true
        is javax.net.ssl.SSLException -> false
        is java.io.EOFException -> true
        else -> false
    }
}

private fun Int.isRetryableHttpStatus(): Boolean =
    this == 408 || this == 429 || this in 500..599

private fun Response.throwIfNotSuccessful() {
    if (!isSuccessful) {
        // Only the seconds form of Retry-After parses; any other form yields null.
        val retryAfterMs = header("Retry-After")
            ?.trim()
            ?.toLongOrNull()
            ?.let { it * 1_000L }
        // peekBody reads up to 2048 bytes without consuming the body, and a read failure gives an
        // empty text.
        val errorBody = runCatching { peekBody(2_048).string() }.getOrDefault("")
        val normalizedBody = errorBody.replace(Regex("\\s+"), " ").trim()
        // The text is cut to 160 chars, then values such as "username=bob&password=x" are masked
        // to "username=***&password=***".
        val scrubbedBody = normalizedBody
            .take(160)
            .replace(Regex("(?i)(username|password)=[^&\\s]*"), "$1=***")
        throw HttpStatusException(
            code,
            retryAfterMs,
            "Servidor respondeu HTTP $code" + if (scrubbedBody.isNotBlank()) ": $scrubbedBody" else ""
        )
    }
}
