/*
 * Passes the raw response body stream to a caller-supplied parser inside requestWithRetry and
 * returns whatever the parser builds from it.
 */
package com.cyratra.tv.data

import java.io.IOException
import java.io.InputStream
import okhttp3.Response

/**
 * Helper HTTP para respostas grandes ou binárias, entregues ao parser como InputStream.
 */

object HttpStreamClient {
    suspend fun <T> get(
        url: String,
        timeoutMs: Int = 30_000,
        retries: Int = 3,
        parser: (InputStream) -> T
    ): T {
        return requestWithRetry(url, "*/*", timeoutMs, 600_000L, retries) { resp ->
            parseStream(parser, resp)
        }
    }

    private fun <T> parseStream(parser: (InputStream) -> T, resp: Response): T {
        // A response without a body becomes an IOException instead of reaching the parser.
        val stream = resp.body?.byteStream() ?: throw IOException("Resposta vazia do servidor")
        return parser(stream)
    }
}
