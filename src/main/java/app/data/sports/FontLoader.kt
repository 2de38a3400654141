/*
 * Downloads a font file over HTTP into a local file and turns such a file into a Compose
 * FontFamily, keeping loaded families in a shared map keyed by preset id. download writes the body
 * to disk with a 5 MiB cap and throws on a non-2xx status, an oversize body or an empty result.
 * loadTypeface reads the file and returns null instead of throwing. Callers look in cache first
 * and record successes through put.
 */
package app.data.sports

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object FontLoader {

    val cache = mutableMapOf<String, FontFamily?>()

    fun download(
        url: String,
        output: File
    ) {
        output.parentFile?.mkdirs()
        // Any earlier copy is removed so the new body is written from scratch.
        if (output.exists()) {
            output.delete()
        }

        val connection = URL(url).openConnection() as HttpURLConnection

        connection.instanceFollowRedirects = true
        connection.connectTimeout = 8_000
        connection.readTimeout = 15_000
        connection.requestMethod = "GET"
        connection.setRequestProperty(
            "User-Agent",
            "Astra4K-Android-TV"
        )
        connection.setRequestProperty(
            "Accept",
            "application/octet-stream,*/*"
        )

        try {
            connection.connect()
            val code = connection.responseCode
            // Redirects are followed before this point, so only the final status is checked.
            if (code !in 200..299) {
                error("HTTP ${connection.responseCode}")
            }

            // contentLengthLong is -1 when the server sends no length, which passes this check;
            // the loop below covers that case.
            if (connection.contentLengthLong > 5 * 1024 * 1024) {
                error("Fonte maior que o limite")
            }

            connection.inputStream.use { input ->
                output.outputStream().buffered().use { out ->
                    val buffer = ByteArray(8_192)
                    var total = 0L
                    while (true) {
                        val read = input.read(buffer)
                        // read returns -1 at end of stream; 0 is also treated as the end here.
                        if (read <= 0) {
                            break
                        }

                        // The declared length may be missing, so the limit is also checked while reading
                        total += read
                        if (total > 5 * 1024 * 1024) {
                            error("Fonte maior que o limite")
                        }

                        out.write(
                            buffer,
                            0,
                            read
                        )
                    }

                    out.flush()
                }
            }

            // A 2xx response with an empty body still counts as a failure.
            if (output.length() <= 0L) {
                error("Fonte vazia")
            }
        } finally {
            // Runs on success and on every thrown error.
            connection.disconnect()
        }
    }

    fun loadTypeface(file: File): FontFamily? {
        // A missing file, a directory or an empty file gives null, which callers take as a sign to
        // download.
        if (!file.isFile || file.length() <= 0L) {
            return null
        }

        // Same 5 MiB cap as download, so an oversize file is rejected before parsing.
        if (file.length() > 5 * 1024 * 1024) {
            return null
        }

        // createFromFile can throw for a file that is not a readable font; any exception becomes
        // null.
        return runCatching {
            val typeface = Typeface.createFromFile(file)
            val android = androidx.compose.ui.text.font.Typeface(typeface)
            FontFamily(android)
        }.getOrNull()
    }

    /**
     * Writes are serialized on this object; a null value may be stored.
     */
    @Synchronized
    fun put(
        key: String,
        value: FontFamily?
    ) {
        cache[key] = value
    }
}
