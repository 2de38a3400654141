package app.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyratra.tv.MainActivity
import com.cyratra.tv.player.LunaPlaybackRegistry

// Keeps the playback registry and the activity's wake lock in step with the screen state.
class ScreenStateReceiver(val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) { when ((intent.action)) {
        Intent.ACTION_SCREEN_OFF -> {
            // Screen off counts as backgrounding and drops the wake lock.
            LunaPlaybackRegistry.onAppBackgrounded() ; activity.releaseWakeLock()
        }
        Intent.ACTION_USER_PRESENT, Intent.ACTION_SCREEN_ON -> {
            // Both USER_PRESENT and SCREEN_ON land here, so this can run twice per unlock.
            activity.acquireWakeLock() ; LunaPlaybackRegistry.onAppForegrounded()
        }
    } }
}
