/*
 * A suspend function object whose kind picks one of four jobs. Kind 0 swaps a pending job for a
 * newly launched retry coroutine. Kind 1 starts live playback of the selected item and stores it
 * as last played. Kind 2 resolves a font preset from the memory cache, then disk, then a download,
 * and falls back to FontFile.DEFAULT. Any other kind runs a blocking bitmap decode that turns an
 * interruption into cancellation. The secondary constructor leaves result null.
 */
package ui.input

import android.content.Context

import coil3.decode.BitmapFactoryDecoder

import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType

import java.io.File
import java.util.concurrent.CancellationException

import androidx.media3.ui.compose.state.e_2

import app.screen.BrowseState

import app.state.MutableState

import app.coroutines.CoroutineScope
import app.coroutines.JobHandle
import app.coroutines.BlockingJobGuard
import app.coroutines.CoroutineBuilders

import app.data.sports.FontLoader
import app.data.sports.FontPreset

import app.font.FontFile

import app.layout.ConnectionRetryCoroutine

class ResourceLoadCoroutine(val kind: Int, val result: Any?, val input: Any?) : suspend (CoroutineScope) -> Any? {

    constructor(input: Any?, kind: Int) : this(kind, null, input)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val pending = input as PendingLoad
                // The old job is taken out of the slot and handed to the new coroutine, which
                // leaves the slot empty for the launched one.
                val previous = pending.job.getAndSet(null) as JobHandle?
                val ref = pending.job
                val launched = CoroutineBuilders.launchTask(
                    scope, null, ConnectionRetryCoroutine(previous, pending, null, 8), 3
                )
                var started = true
                // The loop retries only while the slot is still empty. If another job has been
                // stored first, it returns false and the launched job is not recorded.
                while (!ref.compareAndSet(null, launched)) {
                    if (ref.get() != null) {
                        started = false
                        break
                    }
                }
                return started
            }
            1 -> {
                val model = result as BrowseState
                val current = input as MutableState
                model.playMedia(current.value as MediaItemData)
                val repository = model.repository
                repository.preferences.setLastLiveChannelId((current.value as MediaItemData).id)
                repository.preferences.saveLastPlayedMedia(MediaType.LIVE, (current.value as MediaItemData).id)
                val id = (current.value as MediaItemData).id
                model.selectChannel(id)
                model.liveActive.value = true
                if (!id.isBlank()) {
                    repository.preferences.setLastLiveChannelId(id)
                }
                return Unit
            }
            2 -> {
                val loader = FontLoader
                val context = result as Context
                val preset = input as FontPreset
                val key = preset.name
                // The cache is read while holding the loader's lock.
                val cached = synchronized(loader) {
                    FontLoader.cache.get(key) as FontFile?
                }
                var font: FontFile? = null
                if (cached == null) {
                    val url = preset.url
                    // A preset without a url never touches the disk and uses the default font.
                    if (url == null) {
                        font = FontFile.DEFAULT
                    } else {
                        val dir = File(context.filesDir, "astra_fonts")
                        dir.mkdirs()
                        val target = File(dir, preset.name + "_regular.ttf")
                        // A font already on disk is cached and used without downloading it again.
                        val existing = FontLoader.readFont(target)
                        if (existing != null) {
                            loader.remember(preset.name, existing)
                            font = existing
                        } else {
                            val temp = File(dir, preset.name + ".download")
                            // Download into a temporary file, then move it over the target
                            val downloaded = runCatching {
                                FontLoader.download(url, temp)
                                if (target.exists()) {
                                    target.delete()
                                }
                                if (!temp.renameTo(target)) {
                                    temp.copyTo(target)
                                    temp.delete()
                                }
                                FontLoader.readFont(target)
                            }.getOrNull()
                            // On failure the temp file is removed, and so is a target that cannot
                            // be read. Nothing is cached, so the next call tries again.
                            if (downloaded == null) {
                                temp.delete()
                                if (target.exists() && FontLoader.readFont(target) == null) {
                                    target.delete()
                                }
                            } else {
                                loader.remember(preset.name, downloaded)
                                font = downloaded
                            }
                        }
                    }
                } else {
                    font = cached
                }
                return font ?: FontFile.DEFAULT
            }
            else -> {
                val context = scope.context()
                val wrapper = input as e_2
                try {
                    val guard = BlockingJobGuard()
                    // The guard is registered for completion of the job in the caller's context
                    // before the blocking call starts.
                    guard.cancelHandle = CoroutineBuilders.onCompletion(CoroutineBuilders.jobOf(context), true, guard)
                    val stateUpdater = BlockingJobGuard.stateUpdater
                    while (true) {
                        val current = stateUpdater.get(guard)
                        if (current != 0) {
                            // States 0, 2 and 3 reach the decode, and any other state is passed to
                            // invalidState.
                            if (current != 2 && current != 3) {
                                BlockingJobGuard.invalidState(current)
                            }
                        } else if (!stateUpdater.compareAndSet(guard, current, 0)) {
                            continue
                        }
                        try {
                            return BitmapFactoryDecoder.a(wrapper.e as BitmapFactoryDecoder)
                        } finally {
                            // clearInterrupt runs whether the decode returns or throws.
                            guard.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt is rethrown as a CancellationException that keeps the original
                    // exception as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
        }
    }
}
