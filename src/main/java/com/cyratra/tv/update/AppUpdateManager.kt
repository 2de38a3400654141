/*
 * Checks a remote panel for a newer build of the app, downloads the APK into the cache, verifies
 * it and hands it to the system installer. `check` posts device and version details as JSON and
 * turns the reply into an `AppUpdateInfo`, which it publishes through Compose state fields.
 * `downloadAndInstall` takes that info through a download with progress, an optional SHA-256
 * comparison, a package-name check and finally the installer intent. The `checking` and
 * `downloading` flags make overlapping calls return early, and `finally` blocks always reset them.
 * A dismissed version code is kept in shared preferences, so `dismissOptional` affects later
 * checks.
 */
package com.cyratra.tv.update

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

class AppUpdateManager(private val context: Context) {
    /**
     * All platform calls use the application context, which is why every started activity needs
     * `FLAG_ACTIVITY_NEW_TASK`.
     */
    private val appContext = context.applicationContext
    private val updatePrefs = appContext.getSharedPreferences("", Context.MODE_PRIVATE)

    /**
     * These fields are Compose snapshot state, so the UI recomposes when they change; the private
     * setters mean only this class writes them.
     */
    var checking by mutableStateOf(false)
        private set
    var downloading by mutableStateOf(false)
        private set
    var progress by mutableFloatStateOf(0f)
        private set
    var update by mutableStateOf<AppUpdateInfo?>(null)
        private set
    var message by mutableStateOf<String?>(null)
        private set

    /**
     * Messages are set only when `force` is false; with `force` true, errors and the up-to-date
     * result leave `message` untouched.
     */
    suspend fun check(force: Boolean = true) {
        // An early return here changes no state, and the `finally` block below does not run.
        if (checking || downloading) return
        checking = true
        try {
            if (!force) {
                message = null
            }

            val request = JSONObject()
                .put("device_uid", deviceUid())
                .put("platform", PLATFORM_ID)
                .put("app_version", "2.0.3")
                .put("version_code", 100)
                .put("open_source", true)

            val response = withContext(Dispatchers.IO) {
                postJson(UPDATE_ENDPOINT, request)
            }

            // A reply without the success flag ends the check and leaves any earlier `update` in
            // place.
            if (!response.optBoolean("", false)) {
                if (!force) {
                    message = friendlyError(response.optString("error"))
                }
                return
            }

            val latestCode = response.optInt("latest_version_code", 0)
            val latestVersion = response.optString("latest_version").ifBlank { "Nova versão" }
            // Any one of three signals is enough: the server flag, a version code above the
            // built-in 100, or a version name newer than 2.0.3.
            val available = response.optBoolean("update_available", false) ||
                latestCode > 100 ||
                isNewerVersion(latestVersion, "2.0.3")
            val downloadUrl = resolveDownloadUrl(response.optString("download_url").trim())

            // An available update with a blank download URL is treated as up to date.
            if (available && downloadUrl.isNotBlank()) {
                // A missing or non-positive server code falls back to 101, so the stored version
                // code is always positive and above the current 100.
                val info = AppUpdateInfo(
                    latestVersion,
                    latestCode.takeIf { it > 0 } ?: 101,
                    response.optInt("minimum_supported_code", 0),
                    response.optBoolean("mandatory", false),
                    response.optString("release_notes"),
                    response.optLong("file_size", 0L),
                    response.optString("sha256"),
                    downloadUrl
                )
                // Quiet checks skip an optional version the user already dismissed
                if (force && !info.mandatory && dismissedVersionCode() == info.versionCode) {
                    return
                }
                update = info
                message = null
            } else {
                update = null
                if (!force) {
                    message = "O Astra4K já está atualizado (2.0.3)."
                }
            }
        } catch (exception: Exception) {
            if (!force) {
                message = "Não foi possível verificar atualizações: ${exception.localizedMessage ?: "erro de rede"}"
            }
        } finally {
            checking = false
        }
    }

    suspend fun downloadAndInstall(info: AppUpdateInfo) {
        if (downloading) return
        downloading = true
        progress = 0f
        message = null
        try {
            val file = withContext(Dispatchers.IO) {
                downloadApk(info)
            }
            // A blank `sha256` from the server skips the hash check; when present, it is compared
            // case-insensitively with the hex digest.
            if (info.sha256.isNotBlank()) {
                val actual = withContext(Dispatchers.IO) { sha256(file) }
                if (!actual.equals(info.sha256, ignoreCase = true)) {
                    file.delete()
                    message = "Falha na verificação de integridade do APK."
                    return
                }
            }
            // The package-name check runs even without a hash; an archive the package manager
            // cannot parse fails it and is deleted.
            val ownPackage = withContext(Dispatchers.IO) { isOwnPackageArchive(file) }
            if (!ownPackage) {
                file.delete()
                message = "Falha na verificação de integridade do APK."
                return
            }
            // `update` is cleared before the installer opens, so the prompt goes away even when
            // `openInstaller` only redirects to settings.
            withContext(Dispatchers.Main) {
                update = null
                openInstaller(file)
            }
        } catch (exception: Exception) {
            // Exceptions from the download or from `startActivity` land here; a downloaded file is
            // not deleted on this path.
            message = "Falha ao baixar atualização: ${exception.localizedMessage ?: "erro desconhecido"}"
        } finally {
            downloading = false
        }
    }

    /**
     * Does nothing when no update is shown; otherwise it records the code that later forced checks
     * compare against.
     */
    fun dismissOptional() {
        val current = update ?: return
        setDismissedVersionCode(current.versionCode)
        update = null
        message = null
    }

    fun clearMessage() {
        message = null
    }

    private fun downloadApk(info: AppUpdateInfo): File {
        // The directory is emptied before each download, so at most one APK stays cached; failed
        // deletes are ignored.
        val updatesDir = File(appContext.cacheDir, "updates").apply { mkdirs() }
        updatesDir.listFiles()?.forEach { runCatching { it.delete() } }
        val output = File(updatesDir, "${info.versionCode}.apk")
        val connection = (URL(info.downloadUrl).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            instanceFollowRedirects = true
            connectTimeout = 15000
            readTimeout = 30000
            setRequestProperty("User-Agent", "Astra4K-TV/2.0.3")
        }
        try {
            val responseCode = connection.responseCode
            if (responseCode !in 200..299) {
                throw IllegalStateException("HTTP ${connection.responseCode}")
            }
            // Content-Length wins, and the server's `fileSize` is the fallback; if both are zero
            // or less, progress stays at 0. Example: with 8,000,000 total bytes, progress reads
            // 0.25 after 2,000,000 bytes.
            val total = connection.contentLengthLong.takeIf { it > 0 } ?: info.fileSize
            connection.inputStream.use { input ->
                output.outputStream().use { out ->
                    val buffer = ByteArray(16384)
                    var copied = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        copied += read
                        if (total > 0) {
                            // This runs on the IO dispatcher, so progress state is written off the
                            // main thread.
                            progress = (copied.toFloat() / total.toFloat()).coerceIn(0f, 1f)
                        }
                    }
                }
            }
            return output
        } finally {
            connection.disconnect()
        }
    }

    /**
     * A parse exception or a null result makes the check fail instead of throwing.
     */
    private fun isOwnPackageArchive(file: File): Boolean {
        val archiveInfo = runCatching {
            appContext.packageManager.getPackageArchiveInfo(file.absolutePath, 0)
        }.getOrNull()
        return archiveInfo?.packageName == appContext.packageName
    }

    private fun openInstaller(file: File) {
        // On API 26 and later, without install permission, the user is sent to the app's
        // unknown-sources settings and nothing is installed; a later call to `downloadAndInstall`
        // must try again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !appContext.packageManager.canRequestPackageInstalls()
        ) {
            message = "Permita instalar apps desconhecidos para concluir a atualização."
            val settingsIntent = Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:${appContext.packageName}")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { appContext.startActivity(settingsIntent) }
            return
        }

        // The authority must match a `FileProvider` declared in the manifest, and that provider's
        // paths must cover the cache `updates` directory, or this call throws.
        val uri = FileProvider.getUriForFile(
            appContext,
            "${appContext.packageName}.fileprovider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The read grant lets the installer open the content URI that the file provider hands
            // out.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        appContext.startActivity(intent)
    }

    private fun postJson(url: String, body: JSONObject): JSONObject {
        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            connectTimeout = 10000
            readTimeout = 12000
            setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            setRequestProperty("Accept", "application/json")
            setRequestProperty("User-Agent", "Astra4K-TV/2.0.3")
        }
        try {
            connection.outputStream.use { output ->
                output.write(body.toString().toByteArray(Charsets.UTF_8))
            }
            val responseCode = connection.responseCode
            // For non-2xx replies the error body is read instead, so the panel's JSON error code
            // still reaches `friendlyError`. A null stream gives empty text and an empty object,
            // while non-JSON text throws to the caller.
            val text = (if (responseCode in 200..299) {
                connection.inputStream
            } else {
                connection.errorStream
            })?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            return if (text.isBlank()) JSONObject() else JSONObject(text)
        } finally {
            connection.disconnect()
        }
    }

    @SuppressLint("HardwareIds")
    private fun deviceUid(): String {
        val androidId = kotlin.runCatching {
            Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull().orEmpty()
        // If ANDROID_ID cannot be read or is blank, a fixed shared identifier is sent instead.
        return androidId.ifBlank { "astra-tv-open" }
    }

    private fun resolveDownloadUrl(rawUrl: String): String {
        if (rawUrl.isBlank()) return ""
        // Absolute http or https URLs pass through unchanged; relative paths are joined to the
        // panel base with exactly one slash. For example, "/files/app.apk" and "files/app.apk"
        // give the same URL.
        return if (rawUrl.startsWith("http://", ignoreCase = true) || rawUrl.startsWith("https://", ignoreCase = true)) {
            rawUrl
        } else {
            "${PANEL_BASE_URL.trimEnd('/')}/${rawUrl.trimStart('/')}"
        }
    }

    /**
     * A missing `error` key arrives here as an empty string and maps to the no-response text.
     */
    private fun friendlyError(code: String): String = when (code) {
        "no_release",
        "not_found" -> "Nenhuma atualização publicada no painel no momento."
        "invalid_request" -> "Painel aguarda atualização pública liberada (sem chave)."
        "" -> "Sem resposta do painel de atualizações."
        else -> "Erro do painel: $code"
    }

    /**
     * Returns -1 when nothing was dismissed; that value never equals an update's version code,
     * which is always positive.
     */
    private fun dismissedVersionCode(): Int = updatePrefs.getInt(
        DISMISSED_VERSION_CODE_KEY,
        -1
    )

    private fun setDismissedVersionCode(value: Int) {
        updatePrefs.edit().putInt(DISMISSED_VERSION_CODE_KEY, value).apply()
    }

    /**
     * Compares numeric parts left to right, ignores any suffix after '-' and treats missing parts
     * as 0; equal versions return false. Example: parts [2,1] against [2,0,3] differ at the second
     * part, where 1 > 0, so the result is true.
     */
    private fun isNewerVersion(candidate: String, current: String): Boolean {
        val candidateParts = candidate.substringBefore('-').split(*charArrayOf()).mapNotNull { it.toIntOrNull() }
        val currentParts = current.substringBefore('-').split(*charArrayOf()).mapNotNull { it.toIntOrNull() }
        for (index in 0 until maxOf(candidateParts.size, currentParts.size)) {
            val next = candidateParts.getOrElse(index) { 0 }
            val now = currentParts.getOrElse(index) { 0 }
            if (next != now) return next > now
        }
        return false
    }

    private fun sha256(file: File): String {
        // The whole file is streamed through the digest in 16 KB chunks, so the APK is never
        // loaded fully into memory.
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(16384)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "".format(it) }
    }

    companion object {
        const val PLATFORM_ID = "firetv"
        const val PANEL_BASE_URL = "https://panel.example/painel"
        const val UPDATE_ENDPOINT = "$PANEL_BASE_URL/api/v1/update_check.php"
        private const val DISMISSED_VERSION_CODE_KEY = "dismissed_version_code"
    }
}
