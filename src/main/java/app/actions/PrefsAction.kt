/*
 * Maps an integer action id to one settings operation and runs it when invoked. Ids 0 and 1 build
 * Coil image cache objects and return them. Every other id performs a side effect and returns
 * Unit: opening a web page, flipping or stepping a stored preference, or clearing the dead-link
 * store. Toggles read the current value from AstraEnginePrefs and write back its negation, so each
 * call flips the state relative to what is stored at that moment.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.player.DeadLinksStore
import com.cyratra.tv.player.PlayerSyncEngine

/**
 * The id is fixed at construction, and the instance is then invoked like a function. Because the
 * return type is Any, callers wanting a cache from id 0 or 1 must cast the result themselves.
 */
class PrefsAction(val context: Context, val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        when (actionId) {
            
            // Memory Size
            0 -> { return MemoryCache.Builder().maxSizePercent(context, 0.10).build() }
            
            // Disk Cache Limit 
            
            1 -> { return DiskCache.Builder().directory(context.cacheDir.resolve("astra_image_cache")).maxSizeBytes(134217728).build() }
            
            // Adresses
            
            2 -> { try { 
                // Launch failures, such as no installed app being able to view the link, are
                // caught here, so invoke still falls through and returns Unit.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW,  Uri.parse("https://home.example")) ) 
                } catch (t: Throwable) {
                    Result.failure<Unit>(t)
                } }
            
            3 -> { try { 
                context.startActivity(
                    Intent(Intent.ACTION_VIEW,  Uri.parse("https://livepix.gg/sampleuser")) ) 
                } catch (t: Throwable) {
                    Result.failure<Unit>(t)
                } }
            
            // Sync
            
            4 -> { AstraEnginePrefs.setAvDelayMs(context, PlayerSyncEngine.avDelayMs - 100) }
            // Ids 4 and 5 step by 100 ms from the player engine's current delay, while ids 17 and
            // 19 step from the stored preference instead; for example, from 250 ms, id 5 writes
            // 350.
            5 -> { AstraEnginePrefs.setAvDelayMs(context, PlayerSyncEngine.avDelayMs + 100) }
            6 -> { AstraEnginePrefs.setAvDelayMs(context, 0) }
            
            // Multi Screen
            
            7 -> { AstraEnginePrefs.setDualPrefs(context, (AstraEnginePrefs.dualSplitMode + 1) % 2) }
            8 -> { AstraEnginePrefs.setDualPrefs(context, audioOnSecond = !AstraEnginePrefs.dualAudioOnSecond) }
            
            // Audio
            
            9 -> { AstraEnginePrefs.setAudioLevelMode(context, (AstraEnginePrefs.audioLevelMode + 1) % AstraEnginePrefs.AUDIO_LEVEL_NAMES.size) }
            
            // More Toggles
            
            10 -> { AstraEnginePrefs.setAutoSourceFallback(context, !AstraEnginePrefs.autoSourceFallback) }
            11 -> { AstraEnginePrefs.setAutoFps(context, !AstraEnginePrefs.autoFps) }
            12 -> { AstraEnginePrefs.setTunneledPlayback(context, !AstraEnginePrefs.tunneledPlayback) }
            13 -> { AstraEnginePrefs.setShowStreamInfo(context, !AstraEnginePrefs.showStreamInfo) }
            14 -> { AstraEnginePrefs.setShowEndTime(context, !AstraEnginePrefs.showEndTime) }
            15 -> { AstraEnginePrefs.setUpIsNextChannel(context, !AstraEnginePrefs.upIsNextChannel) }
            16 -> { AstraEnginePrefs.setRememberTracksPerTitle(context, !AstraEnginePrefs.rememberTracksPerTitle) }
            
            // More Sync
            
            17 -> { AstraEnginePrefs.setAvDelayMs(context, AstraEnginePrefs.avDelayMs - 100) }
            18 -> { AstraEnginePrefs.setAvDelayMs(context, 0) }
            19 -> { AstraEnginePrefs.setAvDelayMs(context, AstraEnginePrefs.avDelayMs + 100) }
            
            // Timeshift
            
            20 -> { AstraEnginePrefs.setTimeshiftEnabled(context, !AstraEnginePrefs.timeshiftEnabled) }
            
            // Scores
            
            21 -> { AstraEnginePrefs.setSportsLiveEnabled(context, !AstraEnginePrefs.sportsLiveEnabled) }
            22 -> { AstraEnginePrefs.setSportsMiniScore(context, !AstraEnginePrefs.sportsMiniScoreOn) }
            
            23 -> { AstraEnginePrefs.setAutoNextEpisode(context, !AstraEnginePrefs.autoNextEpisode) }
            24 -> { AstraEnginePrefs.setHideDeadLinks(context, !AstraEnginePrefs.hideDeadLinks) }
            // This clears the persisted dead links only; the hideDeadLinks toggle set by id 24
            // keeps its value.
            25 -> { DeadLinksStore.clear(context) }
            
            26 -> { try { 
                context.startActivity(
                    Intent(Intent.ACTION_VIEW,  Uri.parse("https://livepix.gg/sampleuser"))
                        )
                    } catch (t: Throwable) {
                        Result.failure<Unit>(t)
                    } }
            
            // Unlike id 21, this always enables live scores rather than flipping them, so repeated
            // calls leave them on.
            27 -> { AstraEnginePrefs.setSportsLiveEnabled(context, true) }

            // Any other id toggles the mini score
            
            else -> { AstraEnginePrefs.setSportsMiniScore(context, !AstraEnginePrefs.sportsMiniScoreOn) }
        }
        // Reached by every id from 2 upward, so their branch values are discarded. Unknown ids,
        // including negative ones, flip the mini score just like id 22.
        return Unit
    }
}
