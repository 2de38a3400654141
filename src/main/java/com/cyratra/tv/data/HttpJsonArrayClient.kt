/*
 * Streams a JSON response through JsonReader and collects parsed items without holding the body as
 * text. The top-level value may be an array, or an object whose recognised keys hold arrays or
 * further objects, which are searched recursively. Each object found there, and any object under
 * an all-digit key, goes to the caller's parser, and null results are dropped.
 */
package com.cyratra.tv.data

import android.util.JsonReader
import android.util.JsonToken
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * Parser incremental de listas JSON grandes.
 *
 * Usa JsonReader direto sobre o InputStream da resposta.
 */
object HttpJsonArrayClient {

    /** Teto de itens guardados por lista. */
    private const val MAX_ITEMS_PER_LIST = 250_000

    suspend fun <T> get(
        url: String,
        timeoutMs: Int = 25_000,
        retries: Int = 3,
        parser: (JsonReader) -> T?
    ): ArrayList<T> = requestWithRetry(url, "application/json,*/*", timeoutMs, 480_000L, retries) { response ->
        val stream = response.body?.byteStream()
            ?: throw IOException("Resposta vazia do servidor")
        val out = ArrayList<T>()

        // Lenient mode lets the reader accept input that strict JSON would reject, and use closes
        // the reader even when parsing throws.
        JsonReader(InputStreamReader(stream, StandardCharsets.UTF_8)).use { json ->
            json.isLenient = true

            fun addParsed() {
                // The parser must consume the whole current object, or the next hasNext or peek
                // starts in the wrong place.
                val item = parser(json) ?: return
                // Items past MAX_ITEMS_PER_LIST are still parsed so the reader advances, but they
                // are not stored, so the list holds at most 250,000 entries.
                if (out.size < MAX_ITEMS_PER_LIST) out.add(item)
            }

            fun readArray() {
                json.beginArray()
                while (json.hasNext()) {
                    if (json.peek() == JsonToken.BEGIN_OBJECT) addParsed()
                    else json.skipValue()
                }
                json.endArray()
            }

            fun readObjectContainer() {
                json.beginObject()
                while (json.hasNext()) {
                    val name = json.nextName()
                    // Names are compared ignoring case, so Data or ITEMS also match.
                    val knownArray = name.equals("data", true) ||
                        name.equals("results", true) ||
                        name.equals("items", true) ||
                        name.equals("streams", true) ||
                        name.equals("channels", true) ||
                        name.equals("movies", true) ||
                        name.equals("series", true) ||
                        name.equals("rows", true) ||
                        name.equals("list", true) ||
                        name.equals("vod", true) ||
                        name.equals("vods", true) ||
                        name.equals("content", true) ||
                        name.equals("media", true) ||
                        name.equals("payload", true) ||
                        name.equals("response", true)

                    when (json.peek()) {
                        // An array under an unknown key such as meta is skipped, so its objects
                        // never reach the parser.
                        JsonToken.BEGIN_ARRAY -> if (knownArray) readArray() else json.skipValue()
                        JsonToken.BEGIN_OBJECT -> {
                            // Recursion follows wrappers, e.g. {"data":{"items":[...]}} reaches
                            // the inner array.
                            if (knownArray) readObjectContainer()
                            else {
                                // Objeto sob chave numérica é tratado como um item.
                                val byId = name.isNotEmpty() && name.all { it.isDigit() }
                                // For example, {"101":{...},"102":{...}} yields two items, while a
                                // key like a1 is skipped.
                                if (byId) addParsed() else json.skipValue()
                            }
                        }
                        else -> json.skipValue()
                    }
                }
                json.endObject()
            }

            // A top-level null or an empty document gives an empty list, and any other scalar is
            // skipped.
            when (json.peek()) {
                JsonToken.BEGIN_ARRAY -> readArray()
                JsonToken.BEGIN_OBJECT -> readObjectContainer()
                JsonToken.NULL -> json.nextNull()
                JsonToken.END_DOCUMENT -> Unit
                else -> json.skipValue()
            }
        }

        out.apply { trimToSize() }
    }
}
