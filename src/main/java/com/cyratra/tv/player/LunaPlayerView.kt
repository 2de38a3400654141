/*
 * Creates and drives the app's ExoPlayer in Compose. buildLunaExoPlayer assembles load control
 * sized by bufferConfig, a data source chain of tap-aware reader, host failover and the shared
 * HTTP pool, and a media source factory with the IPTV load error policy.
 * rememberLunaPlayerController keeps one LunaPlayerController per title or handoff, swaps sources
 * without rebuilding, pauses in the background, retries when the network returns, polls position
 * every 500 ms, and on disposal either releases the player or leaves it alive for another screen.
 * LunaPlayerSurface draws the video with Compose subtitles, notices, a tech overlay and an error
 * card, and LunaPlayerView adds optional transport controls. Small helpers turn MIME types into
 * codec labels and playback errors into Portuguese messages.
 */
package com.cyratra.tv.player

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.cyratra.tv.R
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.AstraHttpPool
import kotlinx.coroutines.delay

/** Nome curto do codec para os badges e o resumo técnico ("" se desconhecido). */
fun formatCodecName(mimeType: String?): String = when (mimeType) {
    // A null MIME type gives "", which the tech overlay removes with trim. Types not listed fall
    // to the last branch, which keeps the part after '/', drops an "x-" prefix and uppercases:
    // "audio/x-ms-wma" becomes "MS-WMA".
    null -> ""
    MimeTypes.VIDEO_H264 -> "H.264"
    MimeTypes.VIDEO_H265 -> "HEVC"
    MimeTypes.VIDEO_AV1 -> "AV1"
    MimeTypes.VIDEO_VP9 -> "VP9"
    MimeTypes.VIDEO_VP8 -> "VP8"
    MimeTypes.VIDEO_MPEG2 -> "MPEG-2"
    MimeTypes.VIDEO_MP4V -> "MPEG-4"
    MimeTypes.VIDEO_DOLBY_VISION -> "Dolby Vision"
    MimeTypes.AUDIO_AAC -> "AAC"
    MimeTypes.AUDIO_AC3 -> "AC3"
    // Both E-AC3 variants, with and without JOC, share one label.
    MimeTypes.AUDIO_E_AC3, MimeTypes.AUDIO_E_AC3_JOC -> "E-AC3"
    MimeTypes.AUDIO_AC4 -> "AC4"
    MimeTypes.AUDIO_DTS -> "DTS"
    MimeTypes.AUDIO_DTS_HD -> "DTS-HD"
    MimeTypes.AUDIO_TRUEHD -> "TrueHD"
    MimeTypes.AUDIO_MPEG, MimeTypes.AUDIO_MPEG_L2 -> "MP3"
    MimeTypes.AUDIO_OPUS -> "Opus"
    MimeTypes.AUDIO_VORBIS -> "Vorbis"
    MimeTypes.AUDIO_FLAC -> "FLAC"
    else -> mimeType.substringAfter('/').removePrefix("x-").uppercase()
}

/** MediaItem da URL; HLS (.m3u8) recebe o MIME explícito, já que URLs IPTV nem sempre terminam na extensão. */
fun buildMediaItem(url: String): MediaItem {
    val path = url.substringBefore('?').lowercase()
    val builder = MediaItem.Builder().setUri(url)
    when {
        path.endsWith(".m3u8") || path.endsWith(".m3u") -> builder.setMimeType(MimeTypes.APPLICATION_M3U8)
        path.endsWith(".ts") -> builder.setMimeType(MimeTypes.VIDEO_MP2T)
    }
    return builder.build()
}

/** Mensagem amigável (pt-BR) para o erro final do player. */
fun friendlyPlaybackError(error: PlaybackException, isLive: Boolean): String {
    // A positive code is handled as an HTTP status; branch order matters, so 401/403 and 404/410
    // are matched before the ranges. Example: 502 gives "Servidor indisponível", 429 falls to the
    // generic "Falha ao carregar o stream (HTTP 429)".
    val code = IptvLoadErrorPolicy.httpStatusOf(error)
    return when {
        code == 401 || code == 403 -> "Acesso negado pelo servidor (HTTP $code). Verifique sua assinatura."
        code == 404 || code == 410 -> if (isLive) "Canal fora do ar no servidor (HTTP $code)." else "Conteúdo não encontrado no servidor (HTTP $code)."
        code >= 500 -> "Servidor indisponível no momento (HTTP $code). Tente novamente mais tarde."
        code > 0 -> "Falha ao carregar o stream (HTTP $code)."
        else -> when (error.errorCode) {
            // With no HTTP status the choice falls to Media3's errorCode groups: network, behind
            // live window, parsing, decoding and audio output. Any other code gets a generic
            // message worded for a live channel or for on-demand content.
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                "Sem conexão com o servidor. Verifique sua internet."
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> "O canal ficou atrasado em relação ao ao vivo. Tente novamente."
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> "Formato de stream não suportado."
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES ->
                "Este aparelho não consegue decodificar este conteúdo."
            PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
            PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> "Falha na saída de áudio do aparelho."
            else -> if (isLive) "Não foi possível reproduzir este canal." else "Não foi possível reproduzir este conteúdo."
        }
    }
}

// ── Criação do player ───────────────────────────────────────────────

/**
 * Buffers do player: `[mínimo, máximo, para iniciar, após rebuffer, bytes alvo]`, escalados pelo
 * nível adaptativo de [BufferLogic].
 */
private fun bufferConfig(isLive: Boolean, lowLatency: Boolean): IntArray {
    // Index order is min buffer, max buffer, buffer to start, buffer after rebuffer (all in ms),
    // then target bytes; buildLunaExoPlayer reads the array by those positions. Example: live
    // without low latency starts from 12 s, 40 s, 1.5 s, 3 s and 16 MiB before scaling.
    val base = when {
        isLive && lowLatency -> intArrayOf(6_000, 30_000, 1_000, 2_000, 16 * 1024 * 1024)
        isLive -> intArrayOf(12_000, 40_000, 1_500, 3_000, 16 * 1024 * 1024)
        else -> intArrayOf(20_000, 60_000, 2_500, 5_000, 32 * 1024 * 1024)
    }
    // The base values pass through BufferLogic.scale with a level picked from the user's buffer
    // mode and the learned value, so the final numbers can differ from the literals above.
    return BufferLogic.scale(base, BufferLogic.level(AstraEnginePrefs.bufferMode, AstraEnginePrefs.bufferLearned))
}

/**
 * ExoPlayer do app: renderers com FFmpeg/nível de áudio e atraso A/V, fontes HTTP pelo pool
 * compartilhado com failover de host e buffer vivo (tap://) para o timeshift.
 */
internal fun buildLunaExoPlayer(context: Context, isLive: Boolean, lowLatency: Boolean): ExoPlayer {
    // PlayerSyncEngine is initialised here because its wrap is applied to the renderers factory
    // further down in the same call.
    PlayerSyncEngine.init(context)
    val buffers = bufferConfig(isLive, lowLatency)
    // A non-positive byte target becomes C_LENGTH_UNSET, which lets DefaultLoadControl work out
    // its own target from the selected tracks. Prioritising time over size means the duration
    // thresholds govern when loading continues, not the byte target alone.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(buffers[0], buffers[1], buffers[2], buffers[3])
        .setTargetBufferBytes(if (buffers[4] > 0) buffers[4] else C_LENGTH_UNSET)
        .setPrioritizeTimeOverSizeThresholds(true)
        .build()
    // The HTTP source comes from the shared pool with the user agent chosen in the engine
    // preferences.
    val httpFactory = AstraHttpPool.createMediaDataSourceFactory(AstraEnginePrefs.effectiveUserAgent())
    // Reads pass from the outside in: TapAwareDataSource first, then the host failover wrapper,
    // then DefaultDataSource, which sends network URLs to the pooled HTTP factory.
    val dataSourceFactory = TapAwareDataSource.Factory(
        HostFailoverEngine.DataSourceWrapper.Factory(DefaultDataSource.Factory(context, httpFactory)),
    )
    // Extraction goes through CuelessMkvExtractor.Factory, and load errors through
    // IptvLoadErrorPolicy, whose httpStatusOf is also what friendlyPlaybackError reads.
    val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, CuelessMkvExtractor.Factory(false))
        .setLoadErrorHandlingPolicy(IptvLoadErrorPolicy())
    // Renderers come from SoftAudioEngine's factory wrapped by PlayerSyncEngine, so the audio
    // setup and A/V delay sit between ExoPlayer and the decoders.
    return ExoPlayer.Builder(context, PlayerSyncEngine.wrap(SoftAudioEngine.createRenderersFactory(context)))
        .setLoadControl(loadControl)
        .setMediaSourceFactory(mediaSourceFactory)
        .build()
}

/**
 * Same value as Media3's C.LENGTH_UNSET, kept as a local constant for the target-bytes fallback
 * above.
 */
private const val C_LENGTH_UNSET = -1

/**
 * Controller do player para a tela atual: reaproveita o [handoff] (prévia que continua tocando)
 * ou cria um novo; libera ao sair, exceto se foi entregue a outra tela.
 */
@Composable
fun rememberLunaPlayerController(
    url: String?,
    fallbackUrls: List<String> = emptyList(),
    autoPlay: Boolean = true,
    startPositionMs: Long = 0L,
    autoSubtitles: Boolean = false,
    isLive: Boolean = false,
    lowLatency: Boolean = false,
    handoff: LunaPlayerController? = null,
    mediaId: String = "",
    onProgress: ((Long, Long) -> Unit)? = null,
): LunaPlayerController? {
    // The controller and player are built on the application context so they do not hold the
    // activity after a handoff.
    val context = LocalContext.current
    val appContext = context.applicationContext
    // Candidate order is url first, then the fallbacks, with blanks removed and duplicates dropped
    // at their first appearance: url "a" with fallbacks ["", "b", "a"] gives ["a", "b"].
    val sources = (listOfNotNull(url) + fallbackUrls).filter { it.isNotBlank() }.distinct()
    // The keys are mediaId, handoff, isLive and only whether sources is empty, so a new URL for
    // the same title keeps the player and the LaunchedEffect below swaps it; changes to
    // lowLatency, autoSubtitles or startPositionMs alone do not rebuild.
    val controller = remember(mediaId, handoff, isLive, sources.isEmpty()) {
        // A handoff that is not released is reused without building anything; with no sources the
        // result is null, and a failure while building is reported to AstraDiagnostics and also
        // yields null.
        handoff?.takeIf { !it.isReleased } ?: if (sources.isEmpty()) null else runCatching {
            val player = buildLunaExoPlayer(appContext, isLive, lowLatency)
            LunaPlayerController(appContext, player, emptyList(), autoSubtitles, isLive, mediaId).also {
                // replaceSources abre a primeira fonte (ou o timeshift) e só toca com autoPlay.
                it.replaceSources(sources, preservePosition = autoPlay)
                // The start position is applied after the sources are set and only for non-live
                // content with a positive value.
                if (!isLive && startPositionMs > 0L) it.player.seekTo(startPositionMs)
            }
        }.onFailure {
            AstraDiagnostics.report("Falha ao criar o player: ${it.javaClass.simpleName}")
        }.getOrNull()
    }
    // Returning here means no lifecycle, network or polling effects are registered when there is
    // no player.
    if (controller == null) return null

    // Novas URLs para o mesmo título trocam a fonte sem recriar o player.
    LaunchedEffect(controller, sources) {
        // This also runs on first composition, so a reused handoff gets the current sources and a
        // freshly built controller gets the same list it was built with again.
        if (sources.isNotEmpty()) controller.replaceSources(sources, preservePosition = autoPlay)
    }

    // App em segundo plano: pausa (ao vivo para) e retoma ao voltar.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner as well, so a new owner moves the observer; the observer is
    // removed on dispose so it never calls a released controller.
    DisposableEffect(controller, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> controller.onAppBackgrounded()
                Lifecycle.Event.ON_START -> controller.onAppForegrounded()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Rede voltou: reconecta na hora se o player estava em erro.
    DisposableEffect(controller) {
        // The safe cast makes a missing service a null, which just skips network watching.
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val mainHandler = Handler(Looper.getMainLooper())
        val cb = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The callback runs off the main thread, so the controller is reached through a
                // main-looper handler.
                mainHandler.post { controller.onNetworkRestored() }
            }
        }
        // Registration is attempted only with a manager and on N or later; registered stays false
        // on any failure, and only a successful registration is undone on dispose.
        val registered = cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            runCatching { cm.registerDefaultNetworkCallback(cb) }.isSuccess
        onDispose {
            // Pending posts are dropped so onNetworkRestored cannot run after the effect is gone.
            mainHandler.removeCallbacksAndMessages(null)
            if (registered) runCatching { cm?.unregisterNetworkCallback(cb) }
        }
    }

    // Posição, duração e atraso do timeshift para a UI; progresso salvo a cada 5 s.
    val progress by rememberUpdatedState(onProgress)
    // The loop ticks every 500 ms until the controller is released; sinceSave counts elapsed time,
    // and progress is saved once it reaches 5 s while playing with a known duration. Example: ten
    // playing ticks add up to 5000 ms, save, and reset; if paused, the count keeps growing and the
    // save happens on the first playing tick. onProgress is read through rememberUpdatedState, so
    // a new callback is used without restarting the loop.
    LaunchedEffect(controller) {
        var sinceSave = 0L
        while (!controller.isReleased) {
            val player = controller.player
            controller.positionMs = player.currentPosition.coerceAtLeast(0L)
            // An unknown duration (negative in Media3) becomes 0, which also blocks progress
            // saves, as often with live streams.
            controller.durationMs = player.duration.takeIf { it > 0L } ?: 0L
            controller.bufferedPositionMs = player.bufferedPosition.coerceAtLeast(0L)
            if (controller.isLive) {
                val ts = LiveTimeshiftController.active
                controller.timeshiftActive = ts
                // Integer division gives whole seconds: 12_900 ms behind shows as 12.
                controller.timeshiftBehindSec = if (ts) LiveTimeshiftController.behindMs(player) / 1_000L else 0L
            }
            sinceSave += 500L
            if (sinceSave >= 5_000L && player.isPlaying && controller.durationMs > 0L) {
                sinceSave = 0L
                progress?.invoke(controller.positionMs, controller.durationMs)
            }
            delay(500L)
        }
    }

    DisposableEffect(controller) {
        onDispose {
            // Salva a última posição antes de liberar.
            if (controller.durationMs > 0L) progress?.invoke(controller.positionMs, controller.durationMs)
            // Progress is saved first, then one of three outcomes: a controller handed off to
            // another screen that has not claimed it yet stays alive; one that this screen
            // received as its handoff is released through the registry; any other is released
            // directly.
            when {
                // Foi entregue a outra tela que ainda não o consumiu: continua vivo.
                LunaPlaybackRegistry.isHandedOff(controller) && controller !== handoff -> Unit
                controller === handoff -> LunaPlaybackRegistry.releaseHandedOff(controller)
                else -> controller.release()
            }
        }
    }
    return controller
}

// ── Superfície de vídeo ─────────────────────────────────────────────

/** Vídeo do [controller] com legendas, aviso de reconexão, erro com "Tentar novamente" e info técnica. */
@Composable
fun LunaPlayerSurface(controller: LunaPlayerController?, modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(Color.Black), contentAlignment = Alignment.Center) {
        if (controller != null) {
            // aspectMode 1 fills, 2 zooms, 3 and 4 fill a box held at 16:9 or 4:3 so the picture
            // is stretched to that ratio, and anything else fits inside the full area.
            val aspect = controller.aspectMode
            val forcedRatio = when (aspect) {
                3 -> 16f / 9f
                4 -> 4f / 3f
                else -> null
            }
            val resizeMode = when (aspect) {
                1 -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                2 -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                3, 4 -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            val videoModifier = if (forcedRatio != null) Modifier.aspectRatio(forcedRatio) else Modifier.fillMaxSize()
            // Nova geração (troca de saída após erro de decoder) recria a vista do vídeo.
            key(controller.videoSurfaceGeneration, controller.useTextureSurface) {
                // useTexture is read inside the key, so the view type always matches the key. The
                // texture variant is inflated from hero_player_view; the other is a PlayerView
                // built in code with no controller UI and no buffering spinner.
                val useTexture = controller.useTextureSurface
                // update reapplies the resize mode on each recomposition and reattaches the player
                // only if it changed; onRelease detaches it so a discarded view does not stay
                // bound to the player.
                AndroidView(
                    factory = { ctx ->
                        val view = if (useTexture) {
                            LayoutInflater.from(ctx).inflate(R.layout.hero_player_view, null) as PlayerView
                        } else {
                            PlayerView(ctx).apply {
                                useController = false
                                setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                            }
                        }
                        // As legendas são desenhadas em Compose a partir de subtitleCues.
                        view.subtitleView?.visibility = View.GONE
                        view.player = controller.player
                        view
                    },
                    update = { view ->
                        view.resizeMode = resizeMode
                        if (view.player !== controller.player) view.player = controller.player
                    },
                    onRelease = { view -> view.player = null },
                    modifier = videoModifier,
                )
            }
            val cues = controller.subtitleCues
            if (cues.isNotEmpty()) {
                // Cues without text are skipped and the rest joined line by line; text that is
                // only whitespace draws nothing.
                val text = cues.mapNotNull { it.text?.toString() }.joinToString("\n").trim()
                if (text.isNotEmpty()) {
                    Text(
                        text,
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(start = 48.dp, end = 48.dp, bottom = 36.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color(0x99000000))
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                    )
                }
            }
            val notice = controller.statusNotice
            // The notice is hidden while an error is set, since the error layer covers the whole
            // video.
            if (notice != null && controller.playbackError == null) {
                Text(
                    notice,
                    color = Color(0xFFE0E0E6),
                    fontSize = 12.sp,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 24.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xAA000000))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                )
            }
            // The tech overlay is placed before the error layer, so an error covers it as well.
            if (controller.techOverlayEnabled) {
                RenderPlayerTechOverlay(controller.player, Modifier.align(Alignment.TopEnd).padding(16.dp))
            }
            // Drawn last so it sits above the video, subtitles, notice and overlay.
            renderPlaybackErrorLayer(controller)
        }
    }
}

/** Camada de erro sobre o vídeo: mensagem amigável e botão que força nova tentativa. */
@Composable
private fun renderPlaybackErrorLayer(controller: LunaPlayerController) {
    // Draws nothing when there is no error message.
    val error = controller.playbackError ?: return
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xCC000000)),
        contentAlignment = Alignment.Center,
    ) {
        // The retry button calls retryNow on the controller.
        renderPlaybackErrorCard(error, { controller.retryNow() })
    }
}

@Composable
private fun renderPlaybackErrorCard(text: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(24.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xEE14161C))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        // Focus is tracked so a D-pad selection can change the button colours; clickable also
        // makes the box focusable.
        var focused by remember { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .onFocusChanged { focused = it.isFocused }
                .clickable(onClick = onRetry),
        ) {
            retryButtonContent(focused)
        }
    }
}

/** Ícone de recarregar + "Tentar novamente" num fundo arredondado que realça com o foco. */
@Composable
private fun retryButtonContent(focused: Boolean) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) Color(0xFFF3F6FA) else Color(0x33FFFFFF))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Focused state inverts the colours: light background with dark content, otherwise
        // translucent background with white content.
        val content = if (focused) Color(0xFF0B0D12) else Color.White
        Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(16.dp), tint = content)
        Spacer(Modifier.width(6.dp))
        Text("Tentar novamente", color = content, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}

/** Info técnica ao vivo: resolução, codecs, taxa e buffer, lidos do player a cada segundo. */
@Composable
private fun RenderPlayerTechOverlay(player: ExoPlayer, modifier: Modifier = Modifier) {
    // The lines reset when the player instance changes, so a new player never shows the previous
    // one's data.
    var lines by remember(player) { mutableStateOf<List<String>>(emptyList()) }
    LaunchedEffect(player) {
        // The loop runs until the effect is cancelled when the overlay leaves composition or the
        // player changes; an exception while reading gives an empty list for that tick.
        while (true) {
            lines = runCatching {
                val video = player.videoFormat
                val audio = player.audioFormat
                buildList {
                    if (video != null) {
                        add("Vídeo: ${video.width}×${video.height} ${formatCodecName(video.sampleMimeType)}".trim())
                        // Formatting uses the device's default locale, so the decimal separator
                        // follows the system language.
                        if (video.frameRate > 0f) add("FPS: ${"%.2f".format(video.frameRate)}")
                        // Bitrate is in bits per second; integer division gives whole kbps, e.g.
                        // 4_850_000 shows as 4850 kbps.
                        if (video.bitrate > 0) add("Bitrate vídeo: ${video.bitrate / 1000} kbps")
                    }
                    if (audio != null) {
                        add("Áudio: ${formatCodecName(audio.sampleMimeType)} ${audio.channelCount}ch ${audio.sampleRate} Hz".trim())
                    }
                    // Milliseconds to seconds with one decimal: 12_345 ms becomes 123 tenths, then
                    // 12.3 s.
                    val bufferSec = (player.totalBufferedDuration / 100L) / 10.0
                    add("Buffer: $bufferSec s")
                    // A READY player shows "reproduzindo" or "pausado" depending on isPlaying;
                    // IDLE and any other state show "parado".
                    add("Estado: " + when (player.playbackState) {
                        Player.STATE_BUFFERING -> "carregando"
                        Player.STATE_READY -> if (player.isPlaying) "reproduzindo" else "pausado"
                        Player.STATE_ENDED -> "fim"
                        else -> "parado"
                    })
                }
            }.getOrDefault(emptyList())
            delay(1_000L)
        }
    }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xB3000000))
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        lines.forEach { Text(it, color = Color(0xFFB8F5C8), fontSize = 10.sp) }
    }
}

// ── Leitor de pré-visualização ──────────────────────────────────────

/**
 * Leitor completo numa área da tela (prévia de canal): cria o controller, desenha a superfície
 * e, com [showControls], uma barra com recuar/pausar/avançar e "ao vivo".
 * [onControllerReady] recebe o controller (ex.: para entregá-lo ao player em tela cheia).
 */
@Composable
fun LunaPlayerView(
    url: String?,
    fallbackUrls: List<String>,
    modifier: Modifier = Modifier,
    autoPlay: Boolean = true,
    startPositionMs: Long = 0L,
    showControls: Boolean = false,
    autoSubtitles: Boolean = false,
    isLive: Boolean = false,
    lowLatency: Boolean = false,
    handoff: LunaPlayerController? = null,
    onProgress: ((Long, Long) -> Unit)? = null,
    onControllerReady: (LunaPlayerController) -> Unit = {},
) {
    // mediaId is not passed, so the default "" is the key, and the controller here is rebuilt only
    // when handoff, isLive or the emptiness of the sources changes.
    val controller = rememberLunaPlayerController(
        url = url,
        fallbackUrls = fallbackUrls,
        autoPlay = autoPlay,
        startPositionMs = startPositionMs,
        autoSubtitles = autoSubtitles,
        isLive = isLive,
        lowLatency = lowLatency,
        handoff = handoff,
        onProgress = onProgress,
    )
    // Runs once per controller instance, so the caller is told again only when a new controller
    // replaces the old one.
    LaunchedEffect(controller) {
        if (controller != null) onControllerReady(controller)
    }
    Box(modifier = modifier) {
        LunaPlayerSurface(controller, Modifier.fillMaxSize())
        if (showControls && controller != null) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color(0x88000000))
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ControlIcon(Icons.Filled.FastRewind) { controller.seekBack10() }
                // The middle icon follows isPlaying: pause while playing, play otherwise.
                ControlIcon(if (controller.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow) { controller.togglePlayPause() }
                ControlIcon(Icons.Filled.FastForward) { controller.seekForward10() }
                // The live label appears only when the player is behind the live edge or the
                // timeshift buffer reports seconds behind, and clicking it jumps back to live.
                if (controller.isLive && (controller.liveBehind || controller.timeshiftBehindSec > 0L)) {
                    Text(
                        "● AO VIVO",
                        color = Color(0xFFFF5252),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .clickable { controller.returnToLiveEdge() },
                    )
                }
            }
        }
    }
}

@Composable
private fun ControlIcon(icon: ImageVector, onClick: () -> Unit) {
    // Round icon button with a translucent highlight while it holds focus.
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .padding(horizontal = 6.dp)
            .clip(RoundedCornerShape(50))
            .background(if (focused) Color(0x55FFFFFF) else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .padding(6.dp),
    ) {
        Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(22.dp))
    }
}
