/*
 * Plays one extra live stream in a video frame for a dual view, and places that frame as a
 * picture-in-picture in a screen corner. The composable builds one ExoPlayer and keeps it for as
 * long as the composable stays on screen. Separate effects then cap the video size, load the URL,
 * set the volume and release the player. The player's listener writes the failure, tip and retry
 * states. Its retry bumps a token that re-runs the load effect, and the UI reads the failure flag
 * to draw an overlay above the video.
 */
package com.cyratra.tv.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.cyratra.tv.data.AstraEnginePrefs
import kotlinx.coroutines.delay
import app.data.sports.ThemeState

@Composable
fun DualViewSecondStream(
    channelTitle: String,
    streamUrl: String,
    splitMode: Boolean,
    audioOn: Boolean,
    modifier: Modifier = Modifier,
) {
    // The same context builds both the player here and the view's PlayerView below.
    val context = LocalContext.current
    // These states live as long as the player, whose listener below writes them; a new URL clears
    // the overlay, the tip and the retry count in the load effect.
    var probeFailed by remember { mutableStateOf(false) }
    var probeTip by remember { mutableStateOf("") }
    var retryCount by remember { mutableIntStateOf(0) }
    // Held as a state object rather than a delegate; bumping it re-runs the load effect below to
    // retry the same URL. A new URL sets it back to 0.
    val streamRetryToken = remember { mutableIntStateOf(0) }
    LaunchedEffect(streamUrl) { streamRetryToken.intValue = 0 }

    // Not keyed, so one player serves every URL this composable is given. If construction throws,
    // runCatching yields null, and the load effect then goes straight to the failure overlay.
    val secondPlayer =
        remember {
            runCatching {
                val httpFactory =
                    DefaultHttpDataSource.Factory()
                        .setUserAgent(AstraEnginePrefs.effectiveUserAgent())
                        .setAllowCrossProtocolRedirects(true)
                        .setConnectTimeoutMs(10_000)
                        .setReadTimeoutMs(15_000)
                // The values are, in order, min buffer 4 s, max buffer 15 s, 1 s buffered before
                // playback starts and 2.5 s after a rebuffer. Buffered bytes are capped at 8 MiB.
                val loadControl =
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(4_000, 15_000, 1_000, 2_500)
                        .setTargetBufferBytes(8 * 1024 * 1024)
                        .build()
                ExoPlayer.Builder(context, SoftAudioEngine.createRenderersFactory(context))
                    .setLoadControl(loadControl)
                    .setMediaSourceFactory(
                        DefaultMediaSourceFactory(context)
                            .setDataSourceFactory(
                                HostFailoverEngine.DataSourceWrapper.Factory(
                                    DefaultDataSource.Factory(context, httpFactory),
                                ),
                            )
                            .setLoadErrorHandlingPolicy(IptvLoadErrorPolicy()),
                    )
                    .build()
                    .also { engine ->
                        engine.addListener(
                            object : Player.Listener {
                                override fun onPlayerError(error: PlaybackException) {
                                    // The tip is overwritten on every error, so the overlay shows
                                    // the latest message.
                                    probeTip =
                                        com.cyratra.tv.player.friendlyPlaybackError(error, true)
                                    // One automatic retry before the failure overlay is shown.
                                    if (retryCount < 1) {
                                        // Trace: the first error moves retryCount from 0 to 1 and
                                        // the token from 0 to 1, so the URL reloads after 1.5 s. A
                                        // second error finds retryCount at 1 and shows the
                                        // overlay.
                                        retryCount++
                                        streamRetryToken.intValue++
                                    } else {
                                        probeFailed = true
                                    }
                                }

                                override fun onPlaybackStateChanged(playbackState: Int) {
                                    // Reaching READY hides the overlay but leaves retryCount as it
                                    // is. A later error on the same URL therefore shows the
                                    // overlay at once.
                                    if (playbackState == Player.STATE_READY) probeFailed = false
                                }
                            },
                        )
                    }
            }.getOrNull()
        }

    // Split mode caps decoding at 1280x720, while the smaller picture-in-picture caps it at
    // 854x480. A failure here is ignored and the previous limits stay.
    LaunchedEffect(splitMode, audioOn) {
        if (secondPlayer != null) {
            runCatching {
                secondPlayer.trackSelectionParameters =
                    secondPlayer.trackSelectionParameters.buildUpon()
                        .setMaxVideoSize(
                            if (splitMode) 1280 else 854,
                            if (splitMode) 720 else 480,
                        )
                        .build()
            }
        }
    }

    // A token above 0 means a retry: it waits 1.5 s and keeps the tip and count. A token of 0 is a
    // fresh load and clears both. The failure flag is cleared in either case, so the overlay hides
    // while the stream loads again.
    LaunchedEffect(streamUrl, streamRetryToken.intValue) {
        if (streamRetryToken.intValue > 0) delay(1_500) else {
            retryCount = 0
            probeTip = ""
        }
        probeFailed = false
        // With no player or a blank URL, the overlay shows only its heading, because the tip is
        // empty at this point.
        if (secondPlayer != null && streamUrl.isNotBlank()) {
            runCatching {
                // TIME_UNSET starts the item at its default position.
                secondPlayer.setMediaItem(
                    MediaItem.fromUri(streamUrl),
                    androidx.media3.common.C.TIME_UNSET,
                )
                secondPlayer.prepare()
                secondPlayer.playWhenReady = true
            }.onFailure { probeFailed = true }
        } else {
            probeFailed = true
        }
    }
    // Volume 0 mutes the stream while playback goes on.
    LaunchedEffect(audioOn) {
        if (secondPlayer != null) {
            runCatching { secondPlayer.volume = if (audioOn) 1f else 0f }
        }
    }
    // Keyed on Unit, so the player is freed only when the composable leaves composition. Stop and
    // release are wrapped apart so that a throw from stop still lets release run.
    DisposableEffect(Unit) {
        onDispose {
            runCatching { secondPlayer?.stop() }
            runCatching { secondPlayer?.release() }
        }
    }

    // Split mode draws square edges with no border. The picture-in-picture gets rounded 10 dp
    // corners and a 2 dp border, tinted with the accent colour while its audio is on.
    val frameShape = RoundedCornerShape(if (splitMode) 0.dp else 10.dp)
    Box(
        modifier =
            modifier
                .clip(frameShape)
                .background(Color.Black)
                .border(
                    if (splitMode) 0.dp else 2.dp,
                    if (audioOn) ThemeState.accentColor else Color(0x66FFFFFF),
                    frameShape,
                ),
    ) {
        // The factory runs once, and the player is remembered once, so no update block is needed.
        // A null player leaves the view empty.
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    useController = false
                    // There are no controls and no buffering spinner; failures show only through
                    // the overlay below.
                    setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                    player = secondPlayer
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        Row(
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0xAA000000))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A note sign before the title marks which stream currently has sound.
            Text(
                "${if (audioOn) "♪ " else ""}$channelTitle",
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Drawn last, so it covers both the video and the title badge.
        if (probeFailed) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color(0xBB000000)),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier.padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A fixed heading; the error detail, if any, goes in the smaller line below
                    // it.
                    Text(
                        "2ª tela indisponível",
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    if (probeTip.isNotEmpty()) {
                        Text(
                            probeTip,
                            color = Color(0xFFD0D0D6),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Reads the corner and size preferences each time it is called, so a change takes effect on the
 * next recomposition.
 */
fun BoxScope.dualPipModifier(): Modifier {
    // Corner 1 is bottom-start, 2 is top-end, 3 is top-start, and any other value, 0 included, is
    // bottom-end.
    val corner = AstraEnginePrefs.dualPipCorner
    val alignment =
        when (corner) {
            1 -> Alignment.BottomStart
            2 -> Alignment.TopEnd
            3 -> Alignment.TopStart
            else -> Alignment.BottomEnd
        }
    // Top corners get a 56 dp top margin and bottom corners a 120 dp bottom margin, with 24 dp on
    // both sides.
    val isTopCorner = corner >= 2
    val sizeDp = AstraEnginePrefs.DUAL_SIZE_DP
    val pipSize = AstraEnginePrefs.dualPipSize
    // The size preference indexes the width table, and an index outside it falls back to 300. For
    // example, 300 dp wide gives 168.75 dp tall at 16:9.
    val pipWidth = sizeDp.getOrElse(pipSize) { 300 }.toFloat()
    return Modifier.align(alignment)
        .padding(
            start = 24.dp,
            top = if (isTopCorner) 56.dp else 0.dp,
            end = 24.dp,
            bottom = if (isTopCorner) 0.dp else 120.dp,
        )
        .width(pipWidth.dp)
        .aspectRatio(16f / 9f)
}
