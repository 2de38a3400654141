/*
 * Draws the player's on-screen chrome as a composable body that keeps all its inputs as
 * constructor fields, so the composition runtime can call it with a Composer and change flags.
 * invoke forwards to content, which either skips the group or draws up to three layers from the
 * shared MutableState holders: the top bar with the controls bar, the retry prompt, and the
 * overlay. The callbacks handed to the controls, retry and overlay slots write back into those
 * same holders. A press in one layer therefore changes which layers appear on the next
 * recomposition; for example, the overlay's first callback hides the overlay and shows the retry
 * prompt.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.Player3Bridges
import app.tv.theme.accentColor
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.player.LunaPlayerController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements Function2 so an instance can be passed wherever a composable body taking the Composer
 * and change flags is expected; the MutableState fields are read through their values during
 * composition, so writes made elsewhere show up on recomposition.
 */
class PlayerContent(
    val isWide: Boolean,
    val player: LunaPlayerController?,
    val playButtonFocus: FocusRequester,
    val controlsFocus: FocusRequester,
    val onRetry: (@Composable (FocusRequester, () -> Unit) -> Unit)?,
    val overlayContent: (@Composable (FocusRequester, () -> Unit, () -> Unit, () -> Unit) -> Unit)?,
    val isLoading: MutableState<Boolean>,
    val onBack: () -> Unit,
    val backButtonFocus: FocusRequester,
    val title: String,
    val subtitle: String,
    val controlsVisible: MutableState<Boolean>,
    val playbackState: MutableLongState,
    val seekMode: MutableState<PlayerFocusZone>,
    val showRetry: MutableState<Boolean>,
    val retryFocus: FocusRequester,
    val showOverlay: MutableState<Boolean>,
    val overlayFocus: FocusRequester,
    val tracker: MutableIntState
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { content(composer, changed) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun content(composer: Composer, changed: Int) {
        val isWide = this.isWide

        // Draws unless the low two flag bits equal 2 and the composer reports skipping; in that
        // case control goes to skipToGroupEnd instead.
        if (((changed and 0x3) != 2) || !composer.skipping) {
            // The top bar and controls bar appear only while isLoading is true and isWide is
            // false; with isWide true neither is drawn, whatever isLoading holds.
            if (isLoading.value && !isWide) {
                // Top bar: back button, titles and optional end-time badge over a dark gradient
                Box(
                    modifier = with(Player3Bridges.boxScope()) {
                        Modifier.fillMaxWidth().height(105.dp).align(Alignment.TopCenter)
                    }
                        .background(Brush.verticalGradient(listOf(Color(0xCC000000), Color.Transparent)))
                        .padding(horizontal = 28.dp, vertical = 18.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PlayerIconButton(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            "Voltar",
                            {
                                // Pauses through pauseForScrub before onBack runs, so playback is
                                // halted before navigating away; a null player only skips the
                                // pause.
                                player?.pauseForScrub()
                                onBack()
                            },
                            modifier = Modifier.focusRequester(backButtonFocus)
                        )
                        Spacer(Modifier.width(15.dp))
                        Column(Modifier.weight(1f)) {
                            Text(
                                text = title,
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            if (subtitle.isNotBlank()) {
                                Text(
                                    text = subtitle,
                                    color = Color(0xFFC5CBD4),
                                    fontSize = 9.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }

                        // The badge needs a known duration: a null player or a duration of 0 hides
                        // it, and so does the showEndTime preference being off.
                        if (AstraEnginePrefs.showEndTime && (player?.durationMs ?: 0L) > 0L) {
                            // Clamped at zero so a position past the end never yields an end time
                            // earlier than now.
                            val missingMs = ((player?.durationMs ?: 0L) - (player?.positionMs ?: 0L)).coerceAtLeast(0L)
                            // Remaining time shrinks or grows with the playback speed
                            val speed = player?.playbackSpeed?.takeIf { it > 0f } ?: 1f
                            // A null or non-positive speed falls back to 1. Example: a duration of
                            // 3,600,000 ms and a position of 600,000 ms leave 3,000,000 ms; at
                            // speed 1.5 that becomes 2,000,000 ms, about 33 minutes after now.
                            val endTimeMs = System.currentTimeMillis() + (missingMs / speed).toLong()
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(Color(0x9908101E))
                                    .padding(horizontal = 10.dp, vertical = 4.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // Formats the wall-clock end as hours and minutes in the device's
                                // default locale; with the example above at 20:00, the badge reads
                                // "Termina às 20:33".
                                val formatted = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(endTimeMs))
                                Text(
                                    text = "Termina às $formatted",
                                    color = accentColor(),
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }

                // The first four callbacks only set controlsVisible to true, so each of those
                // interactions keeps the controls shown. The audio and subtitle flags are false
                // for a null player as well as for empty track lists.
                VodControlsBar(
                    player,
                    { controlsVisible.value = true },
                    { controlsVisible.value = true },
                    { controlsVisible.value = true },
                    { controlsVisible.value = true },
                    {
                        // Seeking happens only in the SEEK zone and commits the value held in
                        // playbackState, the same value the bar receives as an argument; in any
                        // other zone this callback does nothing.
                        if (seekMode.value == PlayerFocusZone.SEEK) {
                            player?.seekTo(playbackState.longValue)
                        }
                    },
                    playButtonFocus,
                    controlsFocus,
                    !isWide && (seekMode.value == PlayerFocusZone.SEEK),
                    playbackState.longValue,
                    !isWide,
                    !player?.audioTracks.isNullOrEmpty(),
                    !player?.subtitleTracks.isNullOrEmpty(),
                    with(Player3Bridges.boxScope()) { Modifier.align(Alignment.BottomCenter) }
                )
            }

            // The retry slot is drawn only when showRetry is set and a retry composable was
            // supplied; its callback clears showRetry, which removes the slot on the next
            // recomposition.
            if (showRetry.value && onRetry != null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    onRetry(retryFocus, { showRetry.value = false })
                }
            }

            // The overlay needs isWide to be true and gives way to the retry prompt: while
            // showRetry is set, it is not drawn even if showOverlay is true.
            if (isWide && showOverlay.value && overlayContent != null && !showRetry.value) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    overlayContent(
                        overlayFocus,
                        {
                            // Resets tracker to 0 and swaps the overlay for the retry prompt with
                            // the controls hidden; setting showRetry also fails the overlay check
                            // above, so the overlay stays hidden even if showOverlay turns true
                            // again.
                            tracker.intValue = 0
                            showOverlay.value = false
                            showRetry.value = true
                            controlsVisible.value = false
                        },
                        { controlsVisible.value = true },
                        { controlsVisible.value = false }
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
