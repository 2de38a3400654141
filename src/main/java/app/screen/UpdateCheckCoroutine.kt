/*
 * Suspending action that ignores its scope and starts one update check; any kind other than 0
 * passes false.
 */
package app.screen

import com.cyratra.tv.update.AppUpdateManager
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 runs [AppUpdateManager.check] with true, kind 1 with false.
 */
class UpdateCheckCoroutine(private val manager: AppUpdateManager, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> manager.check(true)
            else -> manager.check(false)
        }
    }
}
