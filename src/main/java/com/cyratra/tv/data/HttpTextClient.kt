/*
 * Downloads a response as a string, refusing bodies over 16 MiB and dropping a leading byte-order
 * mark.
 */
package com.cyratra.tv.data

import java.nio.charset.StandardCharsets
import okhttp3.Response

/**
 * Baixa uma resposta como texto, com teto de tamanho e sem BOM inicial.
 */


internal object HttpTextClient {
    private const val MAX_TEXT_BYTES = 16L * 1024L * 1024L
    suspend fun get(url: String, timeoutMs: Int = 20_000, retries: Int = 3): String {
        // The fourth argument is three times the timeout, e.g. 60,000 for the default 20,000.
        return requestWithRetry(url, "application/json,text/plain,*/*", timeoutMs, timeoutMs * 3L, retries) { resp ->
            parseText(resp)
        }
    }
    private fun parseText(resp: Response): String {
        val body = resp.body ?: return ""
        // A declared length over the cap fails before any read, while an unknown length of -1
        // passes on to the buffered check.
        if (body.contentLength() > MAX_TEXT_BYTES) {
            throw ResponseTooLargeException("Resposta muito grande do servidor")
        }
        val source = body.source()
        // This is true only if one byte past the cap can be buffered, so a body of exactly 16 MiB
        // is accepted.
        if (source.request(MAX_TEXT_BYTES + 1)) {
            throw ResponseTooLargeException("Resposta muito grande do servidor")
        }
        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        return source.readString(charset).removePrefix("\uFEFF")
    }
}
