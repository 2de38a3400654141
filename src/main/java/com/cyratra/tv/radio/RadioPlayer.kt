/*
 * Keeps one AstraRadioPlayer per application context; the DisposableEffect releases it when the
 * composable leaves or a new instance replaces it.
 */
package com.cyratra.tv.radio

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

@Composable
fun rememberAstraRadioPlayer(context: Context): AstraRadioPlayer {
    val appContext = context.applicationContext
    val playerState = remember(appContext) {
        AstraRadioPlayer(context.applicationContext)
    }
    DisposableEffect(playerState) {
        onDispose { playerState.release() }
    }
    return playerState
}
