/*
 * Marks a response rejected for being larger than allowed.
 */
package com.cyratra.tv.data

import java.io.IOException

/**
 * As an IOException, it is caught by the retry loop but never retried.
 */
internal class ResponseTooLargeException(message: String) : IOException(message)
