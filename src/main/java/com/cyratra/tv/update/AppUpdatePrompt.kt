/*
 * Shows an update dialog whenever the manager holds an update, and renders its version, notes,
 * download progress, message and buttons. AppUpdatePrompt and AppUpdateContent read update,
 * downloading, progress and message from AppUpdateManager and recompose as those values change.
 * While downloading is true, back presses, outside taps and the Depois button are all disabled, so
 * the dialog cannot be closed mid-download. Every dismissal path calls manager.dismissOptional.
 * The main button goes through startDownloadAndInstall, which launches the download in the scope
 * remembered by the prompt.
 */
package com.cyratra.tv.update

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.data.sports.ThemeState
import ui.TvButton

@Composable
fun AppUpdatePrompt(manager: AppUpdateManager) {
    // Nothing is composed while the manager has no update, and the early return gives the rest of
    // the function a non-null update.
    val update = manager.update ?: return
    // This scope is cancelled when the prompt leaves composition, and any download coroutine
    // launched in it is cancelled with it.
    val scope = rememberCoroutineScope()

    // Back press dismisses the prompt while no download is running
    BackHandler(enabled = !manager.downloading) {
        manager.dismissOptional()
    }

    // The onDismissRequest guard and both DialogProperties flags key off downloading, so outside
    // taps and back presses close the dialog only when no download is running.
    Dialog(
        onDismissRequest = {
            if (!manager.downloading) {
                manager.dismissOptional()
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = !manager.downloading,
            dismissOnClickOutside = !manager.downloading,
            usePlatformDefaultWidth = false
        )
    ) {
        // Because usePlatformDefaultWidth is false, the content's fixed 560 dp width sets the
        // dialog size instead of the platform default.
        AppUpdateContent(update, manager, scope)
    }
}

/** Corpo do diálogo de atualização: versão, novidades, progresso do download e os botões. */
@Composable
fun AppUpdateContent(update: AppUpdateInfo, manager: AppUpdateManager, scope: CoroutineScope) {
        val shape = RoundedCornerShape(20.dp)
        Column(modifier = Modifier
            .width(560.dp)
            .clip(shape)
            .background(Brush.verticalGradient(listOf(Color(0xFF11182A), Color(0xFF080D18))))
            .border(1.dp, Color(0xFF39425B), shape)
            .padding(26.dp)) {
            // The mandatory flag only changes the heading and subtitle text; which buttons appear
            // below depends on downloading alone.
            Text(
                text = if (update.mandatory) "ATUALIZAÇÃO NECESSÁRIA" else "NOVA ATUALIZAÇÃO",
                color = Color(0xFFC9A6FF),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = "Astra4K ${update.versionName}",
                color = ThemeState.LIGHT_TEXT,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = if (update.mandatory) "Atualize para continuar usando o Astra4K." else "Uma nova versão está disponível para este dispositivo.",
                color = ThemeState.MUTED_TEXT,
                fontSize = 11.sp
            )

            // The notes panel, including its top spacer, is left out when the notes are empty or
            // whitespace only.
            if (update.releaseNotes.isNotBlank()) {
                Spacer(modifier = Modifier.height(18.dp))
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(ThemeState.panel2Color)
                    .padding(15.dp)) {
                    Text(
                        text = "O que mudou",
                        color = ThemeState.LIGHT_TEXT,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = update.releaseNotes,
                        color = Color(0xFFB7C0D1),
                        fontSize = 9.5.sp,
                        lineHeight = 14.sp
                    )
                }
            }

            if (manager.downloading) {
                Spacer(modifier = Modifier.height(18.dp))
                // progress is a fraction, and toInt truncates rather than rounds, so 0.426 shows
                // as 42%.
                Text(
                    text = "Baixando… ${(manager.progress * 100).toInt()}%",
                    color = ThemeState.LIGHT_TEXT,
                    fontSize = 10.sp
                )
                Spacer(modifier = Modifier.height(7.dp))
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Color(0xFF202B3E))) {
                    // coerceIn keeps the fill inside the track, so a progress of 1.3 fills the bar
                    // fully and a negative one draws nothing, while the label above shows the raw
                    // value, here 130%.
                    Box(modifier = Modifier
                        .fillMaxWidth(manager.progress.coerceIn(0f, 1f))
                        .height(6.dp)
                        .background(Brush.horizontalGradient(listOf(Color(0xFF8B5CF6), Color(0xFFD946EF)))))
                }
            }

            // The message is shown whenever the manager sets one, whether or not a download is
            // running.
            manager.message?.let {
                Spacer(modifier = Modifier.height(12.dp))
                Text(text = it, color = Color(0xFFFFC1CC), fontSize = 9.5.sp)
            }

            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Depois is removed during a download, leaving the main button as the only
                // control.
                if (!manager.downloading) {
                    TvButton(
                        text = "Depois",
                        onClick = { manager.dismissOptional() },
                        modifier = Modifier.width(120.dp),
                        focused = false
                    )
                }
                // During a download this button still calls startDownloadAndInstall, whose
                // downloading check makes the press do nothing.
                TvButton(
                    text = if (manager.downloading) "Baixando…" else "Atualizar agora",
                    onClick = {
                        startDownloadAndInstall(manager, scope, update)
                    },
                    modifier = Modifier.width(170.dp),
                    focused = true
                )
            }
        }
    }

/**
 * "Atualizar agora": starts the download in the prompt's scope. The !downloading guard stops
 * repeated presses from starting parallel downloads.
 */
fun startDownloadAndInstall(manager: AppUpdateManager, scope: CoroutineScope, info: AppUpdateInfo) {
    if (!manager.downloading) {
        scope.launch {
            manager.downloadAndInstall(info)
        }
    }
}
