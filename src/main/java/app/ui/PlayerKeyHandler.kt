/*
 * Turns native key events into player commands and changes to the player screen's shared Compose
 * state, returning true when a key is consumed. Each call first updates the activity and dismiss
 * counters, then ignores every key while a settings tab is set. In the non-TV layout it handles
 * left/right seeking on key down; everything else is dispatched only on key up. The TV layout
 * routes keys to the settings panel, the sidebar and the channel callbacks, while the other layout
 * moves focus through the TOP, SEEK and CONTROLS zones.
 */
package app.ui

import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.player.LunaPlayerController
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

private class PlayerKeyHandler(
    private val isTvLayout: Boolean,
    private val onChannelUp: (() -> Unit)?,
    private val onChannelDown: (() -> Unit)?,
    private val onSideMenu: Function<*>?,
    private val onZeroKey: (() -> Unit)?,
    private val player: LunaPlayerController?,
    private val sidebarOpen: MutableState<Boolean>,
    private val activityCounter: MutableIntState,
    private val settingsOpen: MutableState<Boolean>,
    private val settingsTab: MutableState<String?>,
    private val dismissCounter: MutableIntState,
    private val controlsVisible: MutableState<Boolean>,
    private val focusArea: MutableState<PlayerFocusZone>,
    private val seekPositionMs: MutableLongState
) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        val keyCode = event.getKeyCode()
        // Every path that opens settings in the TV layout calls this to increment dismissCounter.
        val bumpDismiss = fun() {
            setIntState(dismissCounter, dismissCounter.intValue + 1)
        }
        val resetPlayback = fun() {
            resetPlayerState(player,
                controlsVisible,
                sidebarOpen,
                settingsTab,
                focusArea,
                seekPositionMs)
        }
        // These counters are updated before the settingsTab check below, so they change even for
        // keys that are then not consumed.
        if (sidebarOpen.value &&
            event.getAction() == KeyEvent.ACTION_DOWN) {
            activityCounter.intValue = activityCounter.intValue + 1
        }
        if (isTvLayout &&
            settingsOpen.value &&
            settingsTab.value == null &&
            event.getAction() == KeyEvent.ACTION_DOWN) {
            bumpDismiss()
        }
        // With a tab shown, keys are left unconsumed for other handlers.
        if (settingsTab.value != null) {
            return false
        }
        // Checked before the key-up filter and only outside the TV layout. In the TV layout, left
        // and right fall through to leftAction and rightAction instead.
        if (!isTvLayout &&
            controlsVisible.value &&
            focusArea.value == PlayerFocusZone.SEEK &&
            (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                // Consuming key up here stops it from reaching the later dispatch.
                return true
            }
            val direction = if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) 1 else -1
            val repeatCount = event.getRepeatCount()
            val duration = if (player != null) player.durationMs else 0L
            // With no player or zero duration, the key is still consumed but the seek position
            // stays unchanged.
            if (duration > 0L) {
                val stepMs = AstraEnginePrefs.seekStepSec * 1000L
                // Holding the key down makes the seek step grow
                val step = if (repeatCount >= 8) {
                    maxOf(60000L, stepMs * 4)
                } else {
                    if (repeatCount >= 3) {
                        maxOf(30000L, stepMs * 2)
                    } else {
                        stepMs
                    }
                }
                // This moves only the preview position; the player seeks when Enter is pressed in
                // SEEK. Example: at 5000 ms, left with a 10000 ms step gives -5000, which is
                // clamped to 0.
                seekPositionMs.longValue =
                    (direction * step + seekPositionMs.longValue).coerceIn(0L,
                        duration)
            }
            return true
        }
        // Key down for these keys returns false, so only the release triggers the actions below.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return false
        }
        val zeroAction: () -> Boolean = fun(): Boolean {
            if (isTvLayout && onZeroKey != null) {
                onZeroKey.invoke()
                settingsOpen.value = true
                bumpDismiss()
                return true
            }
            return false
        }
        val enterAction: () -> Boolean = fun(): Boolean {
            // In the TV layout, Enter does nothing while the sidebar or settings is open and
            // otherwise opens settings. Outside the TV layout, it calls resetPlayback when the
            // controls and sidebar are hidden, or commits the previewed seek when focus is in
            // SEEK.
            if (isTvLayout && sidebarOpen.value || isTvLayout && settingsOpen.value) {
                return false
            }
            if (isTvLayout) {
                settingsOpen.value = true
                bumpDismiss()
                return true
            }
            if (!controlsVisible.value && !sidebarOpen.value) {
                resetPlayback()
                return true
            }
            if (controlsVisible.value && focusArea.value == PlayerFocusZone.SEEK) {
                player?.seekTo(seekPositionMs.longValue, true)
                focusArea.value = PlayerFocusZone.CONTROLS
                return true
            }
            return false
        }
        // In the TV layout this toggles settings, closes the sidebar and clears the tab when
        // closing. Otherwise it hides visible controls or calls resetPlayback when they are
        // hidden, and always clears the sidebar and tab.
        val menuAction: () -> Boolean = fun(): Boolean {
            if (isTvLayout) {
                settingsOpen.value = !settingsOpen.value
                if (settingsOpen.value) {
                    bumpDismiss()
                }
                sidebarOpen.value = false
                if (!settingsOpen.value) {
                    settingsTab.value = null
                }
                return true
            }
            if (controlsVisible.value) {
                controlsVisible.value = false
            } else {
                resetPlayback()
            }
            sidebarOpen.value = false
            settingsTab.value = null
            return true
        }
        val channelUp: () -> Boolean = fun(): Boolean {
            if (isTvLayout) {
                onChannelUp?.invoke()
                settingsOpen.value = true
                bumpDismiss()
                sidebarOpen.value = false
                return true
            }
            if (sidebarOpen.value) {
                return false
            }
            // From CONTROLS it enters SEEK only when the duration is known, and consumes the key
            // either way. From SEEK, up moves focus to TOP.
            if (!isTvLayout && controlsVisible.value && focusArea.value == PlayerFocusZone.CONTROLS) {
                if (!isTvLayout && (player?.durationMs ?: 0L) > 0L) {
                    controlsVisible.value = true
                    sidebarOpen.value = false
                    settingsTab.value = null
                    // Seeding the preview with the current position makes the first left/right
                    // step start from where playback is.
                    seekPositionMs.longValue = player?.positionMs ?: 0L
                    focusArea.value = PlayerFocusZone.SEEK
                }
                return true
            }
            if (!isTvLayout && controlsVisible.value && focusArea.value == PlayerFocusZone.SEEK) {
                focusArea.value = PlayerFocusZone.TOP
                return true
            }
            return false
        }
        val channelDown: () -> Boolean = fun(): Boolean {
            if (isTvLayout) {
                onChannelDown?.invoke()
                settingsOpen.value = true
                bumpDismiss()
                sidebarOpen.value = false
                return true
            }
            // This is checked before the reset branch below. So when onSideMenu is set and the
            // controls are hidden, down opens the sidebar rather than calling resetPlayback.
            if (onSideMenu != null && !sidebarOpen.value && !controlsVisible.value) {
                sidebarOpen.value = true
                activityCounter.intValue = activityCounter.intValue + 1
                controlsVisible.value = false
                settingsOpen.value = false
                settingsTab.value = null
                return true
            }
            // Down walks focus from TOP to SEEK to CONTROLS, the reverse of channelUp.
            if (!isTvLayout && controlsVisible.value && focusArea.value == PlayerFocusZone.TOP) {
                focusArea.value = PlayerFocusZone.SEEK
                return true
            }
            if (!isTvLayout && controlsVisible.value && focusArea.value == PlayerFocusZone.SEEK) {
                focusArea.value = PlayerFocusZone.CONTROLS
                return true
            }
            if (!isTvLayout && !controlsVisible.value) {
                resetPlayback()
                return true
            }
            return false
        }
        val leftAction: () -> Boolean = fun(): Boolean {
            if (isTvLayout && onSideMenu != null && !sidebarOpen.value && !settingsOpen.value) {
                sidebarOpen.value = true
                activityCounter.intValue = activityCounter.intValue + 1
                settingsOpen.value = false
                settingsTab.value = null
                return true
            }
            return false
        }
        val rightAction: () -> Boolean = fun(): Boolean {
            // This opens settings directly on the "settings" tab. Because settingsTab is then
            // non-null, later keys return false at the tab check until it is cleared.
            if (isTvLayout && !sidebarOpen.value && !settingsOpen.value) {
                settingsOpen.value = true
                settingsTab.value = "settings"
                return true
            }
            return false
        }
        // Media keys are always consumed, even with no player. Outside the TV layout they also
        // call resetPlayback. Unlisted keys return false.
        return when (keyCode) {
            KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_NUMPAD_0 -> zeroAction()
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> enterAction()
            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_INFO -> menuAction()
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                player?.togglePlayPause()
                if (!isTvLayout) {
                    resetPlayback()
                }
                true
            }
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                player?.seekBack10()
                if (!isTvLayout) {
                    resetPlayback()
                }
                true
            }
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                player?.seekForward10()
                if (!isTvLayout) {
                    resetPlayback()
                }
                true
            }
            KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_CHANNEL_UP -> channelUp()
            KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> channelDown()
            KeyEvent.KEYCODE_DPAD_LEFT -> leftAction()
            KeyEvent.KEYCODE_DPAD_RIGHT -> rightAction()
            else -> false
        }
    }
}
