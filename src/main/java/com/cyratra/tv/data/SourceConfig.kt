/*
 * Holds the connection settings for one source, either Xtream credentials or an M3U playlist URL.
 */
package com.cyratra.tv.data

data class SourceConfig(
    val type: SourceType = SourceType.XTREAM,
    val name: String = "",
    val server: String = "",
    val username: String = "",
    val password: String = "",
    val m3uUrl: String = "",
    val epgUrl: String = ""
) {
    val isConfigured: Boolean
        get() = when (type) {
            SourceType.XTREAM ->
                server.trim().let { it.startsWith("http://") || it.startsWith("https://") } &&
                    username.isNotBlank() &&
                    password.isNotBlank()
            SourceType.M3U ->
                m3uUrl.trim().let { it.startsWith("http://") || it.startsWith("https://") }
        }
}
