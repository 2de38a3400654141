/*
 * IOException that carries an HTTP status code and an optional retry delay in milliseconds.
 */
package com.cyratra.tv.data

import java.io.IOException

internal class HttpStatusException(
    val statusCode: Int,
    val retryAfterMs: Long?,
    message: String
) : IOException(message)
