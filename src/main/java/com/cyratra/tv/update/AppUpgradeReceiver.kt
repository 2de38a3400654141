/*
 * Relaunches the app after an update: on the package-replaced broadcast it starts its launcher
 * activity in a fresh task and ignores any failure.
 */
package com.cyratra.tv.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppUpgradeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // NEW_TASK is required to start an activity from a receiver, and CLEAR_TASK drops any
            // existing task.
            val launch = context.packageManager
                .getLaunchIntentForPackage(context.packageName)
                ?.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            runCatching {
                context.startActivity(launch)
            }
        }
    }
}
