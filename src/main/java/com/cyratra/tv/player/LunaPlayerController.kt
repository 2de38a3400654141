/*
 * Wraps one ExoPlayer for a title or channel and mirrors its state into Compose state that the UI
 * reads. It also drives recovery without user action. A Player.Listener feeds playback, track,
 * video-size and cue events into those fields. Errors climb a ladder: audio-track swap, then
 * texture-surface switch, then source rotation, then progressive backoff, and only after that a
 * friendly error. Retries run as delayed callbacks on one main-thread Handler, and each callback
 * bails out once the controller is released or backgrounded. Track choices are applied through
 * TrackSelectionParameters at start and on user selection, and saved per title through
 * mediaMemoryKey.
 */
package com.cyratra.tv.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.cyratra.tv.data.AstraEnginePrefs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * streamUrls is a var so replaceSources can swap the whole list; activeSourceIndex always points
 * into it and wraps modulo its size.
 */
class LunaPlayerController(
    private val appContext: Context,
    val player: ExoPlayer,
    private var streamUrls: List<String>,
    private val autoSelectSubtitles: Boolean = false,
    private val isLiveStream: Boolean = false,
    /** Chave estável do título para memorizar áudio/legenda. */
    private val mediaMemoryKey: String = "",
) {
    /**
     * Index of the URL currently played. It is advanced modulo streamUrls.size by error fallback
     * and by the watchdog, and reset to 0 by replaceSources.
     */
    private var activeSourceIndex = 0
    /**
     * Starts from the player's current value, then is kept in sync only by the listener's
     * onIsPlayingChanged.
     */
    var isPlaying by mutableStateOf(player.isPlaying)
        private set
    var playbackState by mutableStateOf(player.playbackState)
        private set
    /**
     * Set only when onPlayerError runs out of recovery steps, or when openCurrentSource throws.
     * Cleared by READY, by playing, and by the retry entry points.
     */
    var playbackError by mutableStateOf<String?>(null)
        private set
    /** Mensagem discreta durante reconexão silenciosa (nunca erro vermelho). */
    var statusNotice by mutableStateOf<String?>(null)
        private set
    /**
     * Length of the current failure streak. It sets the backoff delay and the moment sources
     * rotate. It is reset on READY, when playback starts, and by retryNow, onNetworkRestored,
     * foregrounding a live stream and replaceSources.
     */
    var reconnectAttempt by mutableIntStateOf(0)
        private set
    /**
     * True while backgrounded or after stopForExit. Every delayed retry checks it and does nothing
     * while it is set.
     */
    private var appInBackground = false
    private var released = false
    /**
     * Captured in onAppBackgrounded so onAppForegrounded knows whether to resume, and for VOD
     * where to seek back.
     */
    private var resumeAfterForeground = false
    private var backgroundPositionMs = 0L
    /**
     * These three have internal setters and nothing in this class assigns them, so they stay 0
     * until another caller in the module sets them.
     */
    var positionMs by mutableLongStateOf(0L)
        internal set
    var durationMs by mutableLongStateOf(0L)
        internal set
    var bufferedPositionMs by mutableLongStateOf(0L)
        internal set
    /**
     * Mirror of player.volume, refreshed after every setMuted/changeVolume call. Its last audible
     * value is what setMuted(false) falls back to.
     */
    var volume by mutableFloatStateOf(player.volume)
        private set
    /**
     * The track lists and selected keys below are rebuilt from scratch by refreshTracks on every
     * tracks change. selectSubtitleTrack/selectVideoTrack/selectAudioTrack set them ahead of that.
     */
    var videoTracks by mutableStateOf<List<LunaTrackOption>>(emptyList())
        private set
    var selectedVideoTrackKey by mutableStateOf<String?>(null)
        private set
    var audioTracks by mutableStateOf<List<LunaTrackOption>>(emptyList())
        private set
    var subtitleTracks by mutableStateOf<List<LunaTrackOption>>(emptyList())
        private set
    var selectedAudioTrackKey by mutableStateOf<String?>(null)
        private set
    var selectedSubtitleTrackKey by mutableStateOf<String?>(null)
        private set
    var subtitleCues by mutableStateOf<List<Cue>>(emptyList())
        private set
    /**
     * Only stored here and clamped by applyAspectMode; the controller never hands it to the
     * player.
     */
    var aspectMode by mutableIntStateOf(AstraEnginePrefs.defaultAspectMode)
        private set
    var playbackSpeed by mutableFloatStateOf(1f)
        private set
    /**
     * Public setter; nothing in this class reads it.
     */
    var techOverlayEnabled by mutableStateOf(false)
    /**
     * Text and badges rebuilt by updateStreamMetadata on READY, on tracks change and on video-size
     * change.
     */
    var streamInfoSummary by mutableStateOf<String?>(null)
        private set
    var streamBadges by mutableStateOf<List<String>>(emptyList())
        private set
    /** Se a fonte atual já chegou a READY. */
    private var readyOnceForSource = false
    /**
     * Consecutive live STATE_ENDED reconnects. The listener stops scheduling them at 30 and resets
     * the count on READY.
     */
    private var liveEndsCount = 0
    /**
     * Incremented together with the switch to useTextureSurface on a decoder error; observers see
     * the switch as a change in this counter.
     */
    var videoSurfaceGeneration by mutableIntStateOf(0)
        private set
    var useTextureSurface by mutableStateOf(false)
        private set
    /**
     * Display aspect ratio, 0 until the first non-zero video size. For example, 1920×1080 with
     * square pixels gives 1920*1.0/1080 ≈ 1.78.
     */
    var videoAspectRatio by mutableFloatStateOf(0f)
        private set
    /** Segundos atrás direto na timeline do timeshift (0 = no vivo). */
    var timeshiftBehindSec by mutableLongStateOf(0L)
        internal set
    /**
     * True only when LiveTimeshiftController.start accepted the URL in openCurrentSource or
     * replaceSources.
     */
    var timeshiftActive by mutableStateOf(false)
        internal set
    /**
     * Set when a live stream is paused or stepped backward in timeshift. Cleared by
     * returnToLiveEdge and when a source is opened.
     */
    var liveBehind by mutableStateOf(false)
        private set
    /** Tentativas de trocar faixa de áudio (sem vídeo) quando o decoder falha. */
    private var audioFallbackCount = 0

    // ── Engine IPTV ─────────────────────────────────────────────────────
    private var firstReadyMs = 0L               // quando o stream atingiu READY pela 1ª vez
    /**
     * Recent stall times, handed to StallLogic.add/tooMany. Emptied after a burst is detected and
     * on replaceSources.
     */
    private var stallTimestamps: List<Long> = emptyList()
    /**
     * Wall-clock time of the last seek discontinuity, used to ignore the buffering that follows a
     * seek.
     */
    private var lastSeekMs = 0L
    /**
     * Latched true once a stall burst is seen. It is never reset, and it decides the cleanliness
     * recorded at release.
     */
    private var hadStutterInSession = false
    private var manualTrackSelected = false      // true se há escolha manual ou memória de faixas do título

    /**
     * Single Handler on the main looper for all delayed retries and notices, so that
     * removeCallbacksAndMessages(null) cancels every one of them at once.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Listener that turns player events into state updates and retry scheduling. It is added in
     * init and removed in releaseInternal.
     */
    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlayingNow: Boolean) {
            isPlaying = isPlayingNow
            // Starting playback asks LunaPlaybackRegistry to make this controller exclusive and
            // clears any pending error or notice.
            if (isPlayingNow) {
                LunaPlaybackRegistry.makeExclusive(this@LunaPlayerController)
                playbackEverStarted = true
                playbackError = null
                statusNotice = null
                reconnectAttempt = 0
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            playbackState = state
            // READY ends any failure streak, so every counter that drives retries goes back to
            // zero here.
            if (state == Player.STATE_READY) {
                // Pronto para reproduzir: limpa erro e avisos de reconexão.
                playbackError = null
                statusNotice = null
                reconnectAttempt = 0
                liveEndsCount = 0
                // DeadLinksStore — marca link como OK na primeira chegada a READY
                if (!readyOnceForSource) {
                    readyOnceForSource = true
                    DeadLinksStore.markOk(appContext, activeStreamUrl)
                }
                // Engine — registra horário de READY para análise de estabilidade
                if (firstReadyMs == 0L) firstReadyMs = System.currentTimeMillis()
                updateStreamMetadata()
            }
            // Engine — conta buffering durante reprodução como stall
            if (state == Player.STATE_BUFFERING && readyOnceForSource && player.playWhenReady) {
                val now = System.currentTimeMillis()
                // Ignora stalls logo após um seek (comportamento normal de seek)
                val recentlySeeked = now - lastSeekMs <= 4_000L
                if (!recentlySeeked) {
                    stallTimestamps = StallLogic.add(stallTimestamps, now)
                    if (StallLogic.tooMany(stallTimestamps, now)) {
                        hadStutterInSession = true
                        // Clearing the list means the next notice needs a whole new burst of
                        // stalls.
                        stallTimestamps = emptyList() // reseta para não notificar repetidamente
                        if (AstraEnginePrefs.learnBufferBump(appContext)) {
                            statusNotice = "Oscilação detectada — buffer ajustado automaticamente"
                            AstraDiagnostics.report("Buffer adaptativo elevado para nível ${AstraEnginePrefs.bufferLearned}")
                        }
                    }
                }
            }
            // Live: reconecta após uma pausa curta quando o stream termina.
            if (state == Player.STATE_ENDED && isLiveStream && !appInBackground && !released &&
                liveEndsCount < 30
            ) {
                liveEndsCount++
                statusNotice = "Reconectando canal…"
                AstraDiagnostics.report("Live STREAM_ENDED — reconectando (#$liveEndsCount)")
                mainHandler.postDelayed({ reconnectAfterPlaybackEnded() }, 800L)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // HTTP status pulled from the error; only values above 0 are appended to the
            // diagnostic line.
            val code = IptvLoadErrorPolicy.httpStatusOf(error)
            AstraDiagnostics.report(
                "Player: ${error.errorCodeName}" +
                    if (code > 0) " (HTTP $code)" else "",
            )
            // Erro de decoder — primeiro tenta trocar só a faixa de áudio,
            // depois a saída de vídeo. Não substitui por canal de vídeo.
            val isAudioDecoderError = when (error.errorCode) {
                PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
                PlaybackException.ERROR_CODE_DECODING_FAILED,
                PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
                PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> true
                else -> false
            }
            // First rung: swap only the audio track, when the failing renderer was an audio one.
            if (isAudioDecoderError && tryAudioTrackFallback(error)) {
                return
            }
            // Second rung, tried once until replaceSources resets useTextureSurface: move video
            // output to a texture surface and re-prepare after 300 ms.
            if (isAudioDecoderError && !useTextureSurface) {
                useTextureSurface = true
                videoSurfaceGeneration += 1
                statusNotice = "Ajustando saída de vídeo…"
                mainHandler.postDelayed({ retryPlayerAfterError() }, 300L)
                return
            }
            val isLive = isLiveStream
            // Live gets 40 attempts and VOD 3. The count is shared by the rotation and backoff
            // rungs.
            val maxRetries = if (isLive) 40 else 3
            val permanentFailure = IptvLoadErrorPolicy.isPermanentHttp(code)
            // Alterna fonte: em permanente OU após 2 falhas na mesma URL.
            if (streamUrls.size > 1 && AstraEnginePrefs.autoSourceFallback &&
                (permanentFailure || reconnectAttempt >= 2) && reconnectAttempt < maxRetries
            ) {
                activeSourceIndex = (activeSourceIndex + 1) % streamUrls.size
                readyOnceForSource = false
                reconnectAttempt++
                statusNotice = "Alternando fonte de sinal ($reconnectAttempt)…"
                // Backoff grows by 1.2 s per attempt and is capped at 8 s. Attempt 7 would give
                // 8.4 s, so 8 s is used.
                val backoffMs = minOf(reconnectAttempt * 1_200L, 8_000L)
                mainHandler.postDelayed({ reopenSourceAfterError() }, backoffMs)
                return
            }
            // Backoff progressivo (VOD e canais) — nunca mostra erro vermelho até esgotar tentativas.
            if (reconnectAttempt < maxRetries && !permanentFailure && isAudioDecoderError.not()) {
                reconnectAttempt++
                statusNotice = if (isLive) {
                    "Reconectando ao canal ($reconnectAttempt)…"
                } else {
                    "Reconectando ($reconnectAttempt/$maxRetries)…"
                }
                val backoffMs = minOf(reconnectAttempt * 1_500L, 15_000L)
                mainHandler.postDelayed({ reconnectAfterError() }, backoffMs)
                return
            }
            // Esgotou — com rede ok marca o link como problemático e mostra erro amigável.
            if (DeviceCapabilities.isOnline(appContext) &&
                (permanentFailure || code >= 500 || isAudioDecoderError)
            ) {
                DeadLinksStore.markFailed(appContext, activeStreamUrl, permanentFailure)
            }
            // The notice is cleared first, so the UI shows the final error instead of a stale
            // reconnect message.
            statusNotice = null
            playbackError = friendlyPlaybackError(error, isLive)
        }

        override fun onTracksChanged(tracks: Tracks) {
            // The track lists are rebuilt before the metadata, and the summary reads the player's
            // current formats.
            refreshTracks(tracks)
            updateStreamMetadata()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            if (videoSize.width > 0 && videoSize.height > 0) {
                // Zero-sized reports are ignored so the last valid ratio is kept.
                videoAspectRatio = (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height
            }
            updateStreamMetadata()
        }

        override fun onCues(cueGroup: CueGroup) {
            // Cues are stored as delivered; selectSubtitleTrack clears them when subtitles are
            // turned off.
            subtitleCues = cueGroup.cues
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            // Engine — rastreia momento de seek para suprimir stalls espúrios
            if (reason == Player.DISCONTINUITY_REASON_SEEK ||
                reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) {
                lastSeekMs = System.currentTimeMillis()
            }
        }
    }

    /**
     * Order matters. applyInitialTrackPreferences sets manualTrackSelected before refreshTracks
     * reads it, so a remembered title is not overridden by the subMode 2 auto-enable on the first
     * track list.
     */
    init {
        LunaPlaybackRegistry.register(this)
        player.addListener(listener)
        // Memória de trilhas por título (idioma), aplicada ao iniciar.
        applyInitialTrackPreferences()
        refreshTracks(player.currentTracks)
        subtitleCues = player.currentCues.cues
    }

    /**
     * Preferências de trilha ao iniciar: memória por título > preferências globais.
     * Áudio: memória por título > [AstraEnginePrefs.preferredAudioLang] > [AstraEnginePrefs.preferredAudioLang2].
     */
    private fun applyInitialTrackPreferences() {
        // Any exception leaves the player's track parameters as they were.
        runCatching {
            // Per-title memory is consulted only when the global preference is on and the key is
            // not blank.
            val rememberedTracks = if (
                AstraEnginePrefs.rememberTracksPerTitle && !mediaMemoryKey.isNullOrBlank()
            ) {
                TrackMemoryStore.get(appContext, mediaMemoryKey)
            } else {
                null
            }
            val base = player.trackSelectionParameters
            // Only DefaultTrackSelector parameters get the channel-count relaxation and tunneling,
            // and tunneling only for live streams with the preference on.
            val builder: TrackSelectionParameters.Builder = if (base is DefaultTrackSelector.Parameters) {
                base.buildUpon()
                    .setConstrainAudioChannelCountToDeviceCapabilities(false)
                    .setTunnelingEnabled(
                        AstraEnginePrefs.tunneledPlayback && isLiveStream,
                    )
            } else {
                base.buildUpon()
            }
            // Multi-Language Audio — lista ordenada de idiomas preferidos
            val audioLangs = buildList<String> {
                rememberedTracks?.audioLang?.takeIf { it.isNotBlank() }?.let { add(it) }
                AstraEnginePrefs.preferredAudioLang.takeIf { it.isNotBlank() }?.let { add(it) }
                AstraEnginePrefs.preferredAudioLang2.takeIf { it.isNotBlank() }?.let { add(it) }
            }.distinct()
            if (audioLangs.isNotEmpty()) {
                builder.setPreferredAudioLanguages(*audioLangs.toTypedArray())
            }
            // A remembered title decides on its own whether subtitles show. Otherwise the
            // constructor flag or subMode 1 turns them on.
            val showSubs = if (rememberedTracks != null) {
                !rememberedTracks.subOff
            } else {
                autoSelectSubtitles || AstraEnginePrefs.subMode == 1
            }
            // A remembered subLang wins. Otherwise the global preference is used, or "pt" when
            // that is blank.
            val effectiveSubLang = rememberedTracks?.subLang
                ?: AstraEnginePrefs.preferredSubLang.ifBlank { "pt" }
            builder
                .setPreferredTextLanguages(effectiveSubLang)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !showSubs)
            player.trackSelectionParameters = builder.build()
            // Marks remembered titles as manually chosen, which turns off the auto-subtitle logic
            // in refreshTracks.
            manualTrackSelected = rememberedTracks != null
        }
    }

    /**
     * Returns the format's own label when present. Otherwise it uses the language tag's display
     * name in pt-BR with a capitalized first letter, or the raw tag if that fails, then the
     * fallback. A non-blank extra is appended after " • ".
     */
    private fun buildTrackLabel(
        label: String?,
        language: String?,
        fallback: String,
        extra: String? = null,
    ): String {
        val namedLabel = label?.trim()?.takeIf { it.isNotEmpty() }
        // Underscores become hyphens so tags such as "en_US" parse as a locale. The
        // undetermined-language code counts as having no language.
        val languageName = language
            ?.trim()
            ?.takeIf { it.isNotEmpty() && it != C.LANGUAGE_UNDETERMINED }
            ?.let { raw ->
                runCatching {
                    java.util.Locale.forLanguageTag(raw.replace('_', '-'))
                        .getDisplayLanguage(java.util.Locale("pt", "BR"))
                        .replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(java.util.Locale("pt", "BR")) else char.toString()
                        }
                }.getOrNull()?.takeIf { it.isNotBlank() } ?: raw
            }
        val labelText = namedLabel ?: languageName ?: fallback
        return listOf(labelText, extra?.takeIf { it.isNotBlank() })
            .filterNotNull()
            .joinToString(" • ")
    }

    /** Abre ou reabre a URL ativa. Canais ao vivo usam timeshift (DVR) quando disponível. */
    private fun openCurrentSource(preservePosition: Boolean = false) {
        // A blank active URL returns at once and leaves the player untouched.
        val url = activeStreamUrl.ifBlank { return }
        // Negative positions, which are possible before anything is loaded, are clamped to 0.
        var position = if (preservePosition) player.currentPosition else 0L
        if (position < 0L) position = 0L
        runCatching {
            // Live com timeshift desejado → usa o timeshift
            if (isLiveStream && LiveTimeshiftController.wanted(url) &&
                LiveTimeshiftController.start(appContext, player, url)
            ) {
                timeshiftActive = true
                liveBehind = false
                timeshiftBehindSec = 0L
                return@runCatching
            }
            // Plain playback must not leave a timeshift session running, so its state is cleared
            // and it is stopped.
            timeshiftActive = false
            liveBehind = false
            timeshiftBehindSec = 0L
            LiveTimeshiftController.stop()
            player.setMediaItem(buildMediaItem(url), if (preservePosition && position > 0L) position else 0L)
            player.prepare()
            // A source opened while backgrounded is prepared but not started.
            player.playWhenReady = !appInBackground
        }.onFailure {
            playbackError = "Formato de stream não suportado."
        }
    }

    /**
     * Empty when the list is empty or the index is out of range; openCurrentSource treats that as
     * nothing to open.
     */
    val activeStreamUrl: String get() = streamUrls.getOrNull(activeSourceIndex).orEmpty()
    /** Se algum trecho deste stream já chegou a tocar. */
    private var playbackEverStarted = false
    val hasPlayedCurrentSource: Boolean get() = playbackEverStarted
    val isBackgrounded: Boolean get() = appInBackground
    val isReleased: Boolean get() = released
    val isLive: Boolean get() = isLiveStream

    /** Substitui a lista de fontes e reabre a primeira. */
    fun replaceSources(newSources: List<String>, preservePosition: Boolean = true) {
        // Blank and duplicate URLs are dropped. A list equal to the current one is a no-op, so
        // calling this again with the same sources does not restart playback.
        val cleaned = newSources.filter { it.isNotBlank() }.distinct()
        if (cleaned.isEmpty() || cleaned == streamUrls) return
        // Pending retries belong to the old sources and are cancelled before any state is reset.
        mainHandler.removeCallbacksAndMessages(null)
        streamUrls = cleaned
        activeSourceIndex = 0
        playbackEverStarted = false
        readyOnceForSource = false
        reconnectAttempt = 0
        liveEndsCount = 0
        audioFallbackCount = 0
        stallTimestamps = emptyList()
        useTextureSurface = false
        playbackError = null
        statusNotice = null
        streamInfoSummary = null
        streamBadges = emptyList()
        selectedVideoTrackKey = null
        selectedAudioTrackKey = null
        selectedSubtitleTrackKey = null
        subtitleCues = emptyList()
        PlayerSyncEngine.resetSubOffset() // offset de legenda reseta ao trocar de sinal
        runCatching {
            // The resume position is read before stop(). Live always restarts at the default
            // position.
            val resumePositionMs = if (preservePosition && !isLiveStream) {
                player.currentPosition.coerceAtLeast(0L)
            } else {
                0L
            }
            player.stop()
            val resumeUrl = cleaned.first()
            // Timeshift path: the early return exits replaceSources itself, and only
            // timeshiftActive is set.
            if (isLiveStream && LiveTimeshiftController.wanted(resumeUrl) &&
                LiveTimeshiftController.start(appContext, player, resumeUrl)
            ) {
                timeshiftActive = true
                return
            }
            timeshiftActive = false
            liveBehind = false
            timeshiftBehindSec = 0L
            LiveTimeshiftController.stop()
            if (resumePositionMs > 0L) {
                player.setMediaItem(buildMediaItem(resumeUrl), resumePositionMs)
            } else {
                player.setMediaItem(buildMediaItem(resumeUrl))
            }
            player.prepare()
            // The new source only starts playing when preservePosition is true and the app is in
            // front. Otherwise it is prepared paused.
            val shouldPlayNow = preservePosition && !appInBackground
            player.playWhenReady = shouldPlayNow
            if (shouldPlayNow) {
                player.play()
            }
        }
    }

    /** Força retentativa imediata (live e VOD). */
    fun retryNow() {
        // Ignored after release or while backgrounded. Otherwise it cancels pending backoff and
        // restarts the failure count from zero.
        if (released || appInBackground) return
        mainHandler.removeCallbacksAndMessages(null)
        playbackError = null
        reconnectAttempt = 0
        statusNotice = "Reconectando…"
        // An active timeshift session reconnects itself. Other streams reopen the active URL, and
        // VOD keeps its position.
        if (isLiveStream && LiveTimeshiftController.active) {
            LiveTimeshiftController.reconnect(player)
            return
        }
        // VOD: não reiniciar do zero — preserva posição
        openCurrentSource(preservePosition = !isLiveStream)
    }

    /** Para a reprodução ao sair da tela. */
    fun stopForExit() {
        // Setting appInBackground makes pending and future retry callbacks bail out. Clearing
        // resumeAfterForeground makes a later onAppForegrounded a no-op for playback.
        resumeAfterForeground = false
        backgroundPositionMs = 0L
        appInBackground = true
        mainHandler.removeCallbacksAndMessages(null)
        runCatching {
            player.playWhenReady = false
            player.pause()
            player.stop()
        }
    }

    /** Pausa imediata ao abrir outra tela (scrub global, detalhes, etc.). */
    fun pauseForScrub() {
        // Only pauses; the media stays loaded and no state flags change.
        runCatching { player.pause() }
    }

    fun togglePlayPause() {
        if (player.isPlaying) {
            // Pausing a live stream marks it as behind the edge, because the live position keeps
            // moving during the pause.
            if (isLiveStream) liveBehind = true
            player.pause()
        } else {
            player.play()
        }
    }

    fun onAppBackgrounded() {
        // Idempotent: a second background call keeps the first captured resume state.
        if (released || appInBackground) return
        appInBackground = true
        mainHandler.removeCallbacksAndMessages(null)
        // Resume later if playback was either requested or actually running at the moment of
        // backgrounding.
        resumeAfterForeground = player.playWhenReady || player.isPlaying
        backgroundPositionMs = player.currentPosition.coerceAtLeast(0L)
        runCatching {
            player.playWhenReady = false
            player.pause()
            // Live is stopped entirely because its buffer would be stale on return. VOD is only
            // paused.
            if (isLiveStream) player.stop()
        }
    }

    fun onAppForegrounded() {
        if (released || !appInBackground) return
        appInBackground = false
        // Live resumes at the default position, the live edge, with the failure state cleared, or
        // reconnects through timeshift when that is active.
        if (isLiveStream && resumeAfterForeground) {
            playbackError = null
            statusNotice = null
            reconnectAttempt = 0
            runCatching {
                if (LiveTimeshiftController.active) {
                    LiveTimeshiftController.reconnect(player)
                } else {
                    player.seekToDefaultPosition()
                    player.prepare()
                    player.playWhenReady = true
                    player.play()
                }
            }
        } else if (resumeAfterForeground) {
            runCatching {
                if (player.playerError != null) player.prepare()
                if (backgroundPositionMs > 0L) player.seekTo(backgroundPositionMs)
                player.playWhenReady = true
                player.play()
            }
        }
        // The resume memory is cleared whatever branch ran, so the next foreground event does
        // nothing unless a new background event captures fresh state.
        resumeAfterForeground = false
        backgroundPositionMs = 0L
    }

    fun seekBack10() = seekStep(-1)
    fun seekForward10() = seekStep(1)

    /** @param dir -1 = recuar, +1 = avançar — salto configurado em [AstraEnginePrefs.seekStepSec]. */
    fun seekStep(dir: Int) {
        // Step size comes from the preference; for example 10 seconds gives 10,000 ms, multiplied
        // by dir.
        val stepMs = AstraEnginePrefs.seekStepSec.toLong() * 1_000L
        // In timeshift the step is delegated, and stepping backward marks the stream as behind
        // live.
        if (isLiveStream && LiveTimeshiftController.active) {
            if (dir < 0) liveBehind = true
            LiveTimeshiftController.seekBy(player, dir * stepMs)
            return
        }
        if (!player.isCurrentMediaItemSeekable) return
        val duration = player.duration.takeIf { it > 0L }
        // Clamped to [0, duration]. Example: position 4,000 ms stepping back 10,000 ms gives
        // -6,000, clamped to 0. An unknown (non-positive) duration skips the upper clamp.
        val next = (player.currentPosition + dir * stepMs).coerceAtLeast(0L)
        player.seekTo(duration?.let { next.coerceAtMost(it) } ?: next)
    }

    /** Volta a seguir o live (timeshift "ao vivo"). */
    fun returnToLiveEdge() {
        // VOD has no live edge, so the call does nothing.
        if (!isLiveStream) return
        liveBehind = false
        timeshiftBehindSec = 0L
        playbackError = null
        if (LiveTimeshiftController.active) {
            LiveTimeshiftController.goLive(player)
            runCatching {
                player.playWhenReady = true
                player.play()
            }
        } else {
            runCatching {
                // Só busca o edge se a mídia atual é live, buscável e ativa; senão reabre a fonte.
                val canSeekLiveEdge = player.isCurrentMediaItemLive &&
                    player.isCurrentMediaItemSeekable &&
                    player.playbackState != Player.STATE_IDLE &&
                    player.playbackState != Player.STATE_ENDED
                if (canSeekLiveEdge) {
                    player.seekToDefaultPosition()
                    player.playWhenReady = true
                    player.play()
                } else {
                    openCurrentSource(preservePosition = false)
                }
            }.onFailure {
                openCurrentSource(preservePosition = false)
            }
        }
        // The notice clears itself after 2.2 s, but only if nothing has replaced it in the
        // meantime.
        statusNotice = "Seguindo ao vivo"
        mainHandler.postDelayed({
            if (!released && statusNotice == "Seguindo ao vivo") statusNotice = null
        }, 2_200L)
    }

    /**
     * Ignored on non-seekable media. An unknown duration only floors the target at 0.
     */
    fun seekTo(positionMs: Long, play: Boolean = true) {
        if (!player.isCurrentMediaItemSeekable) return
        val duration = player.duration.takeIf { it > 0L }
        val safePosition = duration?.let { positionMs.coerceIn(0L, it) } ?: positionMs.coerceAtLeast(0L)
        runCatching {
            player.seekTo(safePosition)
            if (play) {
                player.playWhenReady = true
                player.play()
            }
        }
    }

    /**
     * Any audible volume means "mute now"; a volume of 0 means unmute.
     */
    fun toggleMute() = setMuted(player.volume > 0f)

    fun setMuted(muted: Boolean) {
        // After a mute, volume is 0, so unmuting gives max(0, 0.65) = 0.65. Calling
        // setMuted(false) while audible keeps the current level if it is at least 0.65.
        player.volume = if (muted) 0f else maxOf(volume, 0.65f)
        volume = player.volume
    }

    fun changeVolume(delta: Float) {
        // Example: 0.95 + 0.1 clamps to 1.0 and -0.2 from 0.1 clamps to 0. The state mirror is
        // read back from the player afterwards.
        player.volume = (player.volume + delta).coerceIn(0f, 1f)
        volume = player.volume
    }

    fun applyAspectMode(nextMode: Int) {
        // Clamped to a valid index into ASPECT_MODE_NAMES.
        aspectMode = nextMode.coerceIn(0, AstraEnginePrefs.ASPECT_MODE_NAMES.lastIndex)
    }

    fun setSpeed(speed: Float) {
        // Speed changes are refused on live streams. Other requests are clamped to 0.5–2×; 3×
        // becomes 2×.
        if (isLiveStream) return
        val safeSpeed = speed.coerceIn(0.5f, 2f)
        playbackSpeed = safeSpeed
        runCatching { player.playbackParameters = PlaybackParameters(safeSpeed) }
    }

    /**
     * A null option clears the video override and leaves the choice to the track selector. Video
     * is re-enabled in either case.
     */
    fun selectVideoTrack(option: LunaTrackOption?) {
        val builder = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
            .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
        if (option != null) {
            builder.setOverrideForType(
                TrackSelectionOverride(option.group.mediaTrackGroup, option.trackIndex),
            )
        }
        selectedVideoTrackKey = option?.key
        player.trackSelectionParameters = builder.build()
    }

    /**
     * Any audio override replaces the previous one, and null returns to automatic selection. The
     * choice is then saved for the title.
     */
    fun selectAudioTrack(option: LunaTrackOption?) {
        // Escolha manual do usuário — suprime a ativação automática de legenda.
        manualTrackSelected = true
        val builder = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
            .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
        if (option != null) {
            builder.setOverrideForType(
                TrackSelectionOverride(option.group.mediaTrackGroup, option.trackIndex),
            )
        }
        selectedAudioTrackKey = option?.key
        player.trackSelectionParameters = builder.build()
        persistCurrentTrackMemory()
    }

    fun selectSubtitleTrack(option: LunaTrackOption?) {
        // Escolha manual do usuário — suprime a ativação automática de legenda.
        manualTrackSelected = true
        // Null disables the text track type and drops the displayed cues. An option re-enables
        // text and forces that track.
        val builder = player.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
        if (option == null) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            selectedSubtitleTrackKey = null
            subtitleCues = emptyList()
        } else {
            builder
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setOverrideForType(
                    TrackSelectionOverride(option.group.mediaTrackGroup, option.trackIndex),
                )
            selectedSubtitleTrackKey = option.key
        }
        player.trackSelectionParameters = builder.build()
        persistCurrentTrackMemory()
    }

    /** Grava o idioma de áudio/legenda escolhido para este título. */
    private fun persistCurrentTrackMemory() {
        // Saves nothing unless per-title memory is on and the key is not blank.
        if (!AstraEnginePrefs.rememberTracksPerTitle || mediaMemoryKey.isNullOrBlank()) return
        // Languages are looked up from the current lists by selected key; a key that is missing
        // from the list saves a null language.
        val audioLang = audioTracks.firstOrNull { it.key == selectedAudioTrackKey }?.language
        val subOff = selectedSubtitleTrackKey == null
        val subLang = subtitleTracks.firstOrNull { it.key == selectedSubtitleTrackKey }?.language
        TrackMemoryStore.save(appContext, mediaMemoryKey, audioLang, subLang, subOff)
    }

    /**
     * attempt is supplied by the caller. The notice shows it as n/2 for VOD, with no cap for live.
     */
    internal fun gentleWatchdogReconnect(attempt: Int) {
        if (released || appInBackground) return
        statusNotice = if (isLiveStream) {
            "Conexão lenta — reconectando ($attempt)…"
        } else {
            "Reconectando ($attempt/2)…"
        }
        AstraDiagnostics.report("Watchdog gentil reconectando (#$attempt)")
        if (isLiveStream && LiveTimeshiftController.active) {
            LiveTimeshiftController.reconnect(player)
            return
        }
        // Canal ao vivo com várias fontes: alterna de fonte a cada duas tentativas.
        if (isLiveStream && streamUrls.size > 1 && attempt % 2 == 0) {
            activeSourceIndex = (activeSourceIndex + 1) % streamUrls.size
            openCurrentSource(preservePosition = false)
        } else {
            runCatching {
                // VOD lento: retoma o mesmo frame em vez de voltar para 0:00.
                if (isLiveStream) player.seekToDefaultPosition()
                player.prepare()
                player.playWhenReady = true
            }
        }
    }

    /**
     * Na retomada de rede reconecta na hora a partir
     * do último estado de erro — sem esperar o próximo ciclo de backoff.
     */
    internal fun onNetworkRestored() {
        // Does nothing unless there was a failure, either shown by the controller or still held by
        // the player.
        if (released || appInBackground) return
        // Só interfere se houve falha anterior.
        if (playbackError == null && player.playerError == null) return
        reconnectAttempt = 0
        playbackError = null
        statusNotice = "Rede restabelecida — carregando…"
        runCatching {
            if (isLiveStream) player.seekToDefaultPosition()
            player.prepare()
            player.playWhenReady = true
        }
    }

    /**
     * Clears the resume memory so a later foreground event will not restart this player over the
     * one that took over.
     */
    internal fun pauseBecauseAnotherPlayerStarted() {
        if (released) return
        resumeAfterForeground = false
        backgroundPositionMs = 0L
        runCatching {
            player.playWhenReady = false
            player.pause()
            player.stop()
        }
    }

    /**
     * Se um renderer de áudio falha, troca só a faixa de AUDIO por outra (sem vídeo).
     * Retorna true se a troca foi feita.
     */
    private fun tryAudioTrackFallback(error: PlaybackException): Boolean {
        // Requires an ExoPlaybackException whose failing renderer format is audio. After 3 swaps
        // it gives up and the caller moves on to the surface fallback.
        val rendererFormat = (error as? ExoPlaybackException)?.rendererFormat ?: return false
        val mimeType = rendererFormat.sampleMimeType
        if (mimeType == null || !mimeType.startsWith("audio/") || audioFallbackCount >= 3) return false
        val groups = player.currentTracks.groups
        // Procura próxima faixa de áudio suportada diferente da atual
        var nextGroup: Tracks.Group? = null; var nextIndex = -1
        // Picks the first supported audio track whose format id differs from the failing one. It
        // may be in the same group or in another group.
        outer@ for (group in groups) {
            if (group.type != C.TRACK_TYPE_AUDIO) continue
            for (i in 0 until group.length) {
                if (group.isTrackSupported(i)) {
                    val fmt = group.getTrackFormat(i)
                    if (fmt.id != rendererFormat.id) {
                        nextGroup = group; nextIndex = i; break@outer
                    }
                }
            }
        }
        if (nextGroup == null) return false
        audioFallbackCount++
        val pos = player.currentPosition.coerceAtLeast(0L)
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(nextGroup.mediaTrackGroup, nextIndex))
            .build()
        // Re-preparing takes the player out of its error state. VOD then seeks back so the swap
        // does not restart from 0.
        player.prepare()
        if (!isLiveStream && pos > 0L) player.seekTo(pos)
        player.playWhenReady = true
        playbackError = null
        statusNotice = "Faixa de áudio alternada automaticamente"
        return true
    }

    /**
     * Keys take the form "v-2-0" or "a-1-3", from the group index and track index in this Tracks
     * snapshot. They are only valid until the next tracks change. Tracks are listed if supported,
     * counting those that exceed device capabilities.
     */
    private fun refreshTracks(tracks: Tracks) {
        val nextVideoTracks = mutableListOf<LunaTrackOption>()
        val nextAudioTracks = mutableListOf<LunaTrackOption>()
        val nextSubtitleTracks = mutableListOf<LunaTrackOption>()
        var selectedAudio: String? = null
        var selectedSubtitle: String? = null
        var selectedVideo: String? = null
        tracks.groups.forEachIndexed { groupIndex, group ->
            when (group.type) {
                C.TRACK_TYPE_VIDEO -> {
                    for (trackIndex in 0 until group.length) {
                        if (!group.isTrackSupported(trackIndex, true)) continue
                        val format = group.getTrackFormat(trackIndex)
                        val key = "v-$groupIndex-$trackIndex"
                        // Video entries are labelled by height, such as "1080p", or numbered when
                        // the height is unknown.
                        val label = if (format.height > 0) "${format.height}p" else "Vídeo ${trackIndex + 1}"
                        nextVideoTracks += LunaTrackOption(key, label, group, trackIndex)
                        if (group.isTrackSelected(trackIndex)) selectedVideo = key
                    }
                }
                C.TRACK_TYPE_AUDIO -> {
                    for (trackIndex in 0 until group.length) {
                        if (!group.isTrackSupported(trackIndex, true)) continue
                        val format = group.getTrackFormat(trackIndex)
                        val key = "a-$groupIndex-$trackIndex"
                        val codec = formatCodecName(format.sampleMimeType).takeIf { it.isNotBlank() }
                        // 8 or more channels read as 7.1 and 6–7 as 5.1; counts of 3–5, or unknown
                        // counts, get no channel text.
                        val channels = when {
                            format.channelCount >= 8 -> "7.1"
                            format.channelCount >= 6 -> "5.1"
                            format.channelCount == 2 -> "Estéreo"
                            format.channelCount == 1 -> "Mono"
                            else -> null
                        }
                        val details = listOfNotNull(codec, channels).joinToString(" ").takeIf { it.isNotBlank() }
                        nextAudioTracks += LunaTrackOption(
                            key = key,
                            label = buildTrackLabel(format.label, format.language, "Áudio ${trackIndex + 1}", details),
                            group = group,
                            trackIndex = trackIndex,
                            language = format.language,
                        )
                        if (group.isTrackSelected(trackIndex)) selectedAudio = key
                    }
                }
                C.TRACK_TYPE_TEXT -> {
                    for (trackIndex in 0 until group.length) {
                        if (!group.isTrackSupported(trackIndex, true)) continue
                        val format = group.getTrackFormat(trackIndex)
                        val key = "s-$groupIndex-$trackIndex"
                        nextSubtitleTracks += LunaTrackOption(
                            key = key,
                            label = buildTrackLabel(format.label, format.language, "Legenda ${trackIndex + 1}"),
                            group = group,
                            trackIndex = trackIndex,
                            language = format.language,
                        )
                        if (group.isTrackSelected(trackIndex)) selectedSubtitle = key
                    }
                }
            }
        }
        // Video entries are de-duplicated by label, keeping the first track for each height. Two
        // 1080p variants therefore show as one entry.
        videoTracks = nextVideoTracks.distinctBy { it.label }
        selectedVideoTrackKey = selectedVideo
        audioTracks = nextAudioTracks.distinctBy { it.key }
        subtitleTracks = nextSubtitleTracks.distinctBy { it.key }
        selectedAudioTrackKey = selectedAudio
        selectedSubtitleTrackKey = selectedSubtitle

        // Sem escolha manual e fora de canal ao vivo: no modo 2 liga a legenda
        // quando o áudio atual não é do idioma principal.
        if (!manualTrackSelected && !isLiveStream) {
            if (AstraEnginePrefs.subMode == 2 && subtitleTracks.isNotEmpty()) {
                val currentAudioLang = audioTracks.firstOrNull { it.key == selectedAudioTrackKey }
                    ?.language?.lowercase().orEmpty()
                val mainLang = AstraEnginePrefs.preferredAudioLang.lowercase()
                // A prefix match decides. With main "pt", audio "pt-BR" is not foreign, while "en"
                // is foreign. A blank language on either side counts as not foreign.
                val isForeignAudio = mainLang.isNotBlank() && currentAudioLang.isNotBlank() &&
                    !currentAudioLang.startsWith(mainLang)
                // Only re-enables the text type when it is disabled. The selector then picks the
                // track using the preferred text language.
                if (isForeignAudio && player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)) {
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .build()
                }
            }
        }
    }

    /**
     * The registry entry is removed as well. releaseFromRegistry skips that step.
     */
    internal fun release() = releaseInternal(unregister = true)

    /** Libera o player sem removê-lo do [LunaPlaybackRegistry]. */
    internal fun releaseFromRegistry() = releaseInternal(unregister = false)

    /** Após troca da saída de vídeo: prepara de novo e retoma. */
    private fun retryPlayerAfterError() {
        // Used after the texture-surface switch; re-prepares the current item in place.
        if (released || appInBackground) return
        runCatching {
            player.prepare()
            player.playWhenReady = true
        }
    }

    /** Após alternar de fonte: reabre a URL ativa (VOD preserva a posição). */
    private fun reopenSourceAfterError() {
        // The source index was already advanced by onPlayerError. This reopens that URL, keeping
        // the position for VOD.
        if (released || appInBackground) return
        openCurrentSource(preservePosition = !isLiveStream)
    }

    /** Reconexão após erro no backoff: live volta ao edge; VOD retoma onde estava. */
    private fun reconnectAfterError() {
        // Runs after the backoff delay. An active timeshift session reconnects itself; otherwise
        // live jumps to the edge before re-preparing.
        if (released || appInBackground) return
        if (isLiveStream && LiveTimeshiftController.active) {
            LiveTimeshiftController.reconnect(player)
            return
        }
        runCatching {
            if (isLiveStream) player.seekToDefaultPosition()
            player.prepare()
            player.playWhenReady = true
        }
    }

    /** Reconexão após [Player.STATE_ENDED] em canal ao vivo: volta ao edge e prepara de novo. */
    private fun reconnectAfterPlaybackEnded() {
        // Only meant for live streams. VOD reaching ENDED is never scheduled here.
        if (released || appInBackground || !isLiveStream) return
        if (LiveTimeshiftController.active) {
            LiveTimeshiftController.reconnect(player)
            return
        }
        runCatching {
            player.seekToDefaultPosition()
            player.prepare()
            player.playWhenReady = true
        }
    }

    private fun releaseInternal(unregister: Boolean) {
        // Idempotent. The flag is set first so that callbacks already queued bail out.
        if (released) return
        released = true
        resumeAfterForeground = false
        mainHandler.removeCallbacksAndMessages(null)
        // Engine — grava se a reprodução foi limpa nesta sessão
        runCatching {
            // Records whether this session played cleanly, from the first READY time, the current
            // time and the stutter flag. A failure here does not stop the release.
            val clean = BufferLogic.isClean(firstReadyMs, System.currentTimeMillis(), hadStutterInSession)
            AstraEnginePrefs.recordPlaybackCleanliness(appContext, clean)
        }
        runCatching {
            player.playWhenReady = false
            player.pause()
            player.stop()
        }
        // The listener is removed before release so no late events reach this controller.
        player.removeListener(listener)
        runCatching { player.release() }
        // The timeshift session is stopped only for live controllers.
        if (isLiveStream) LiveTimeshiftController.stop()
        if (unregister) LunaPlaybackRegistry.unregister(this)
    }

    /** Atualiza o resumo técnico da faixa ativa sem chamadas de rede. */
    private fun updateStreamMetadata() {
        val video = player.videoFormat
        val audio = player.audioFormat
        val width = video?.width ?: 0
        val height = video?.height ?: 0
        // Returns early until a video format with a height exists, so audio-only streams keep the
        // previous summary.
        if (height <= 0) return
        // Uses the height a 16:9 frame of this width would have, so letterboxed video is not
        // under-rated. Example: 1920×800 gives max(800, 1080) = 1080, which is FHD.
        val effectiveHeight = max(height, width * 9 / 16)
        val quality = when {
            effectiveHeight >= 2160 -> "4K"
            effectiveHeight >= 1440 -> "2K"
            effectiveHeight >= 1080 -> "FHD"
            effectiveHeight >= 720 -> "HD"
            else -> "SD"
        }
        val videoCodec = formatCodecName(video?.sampleMimeType).takeIf { it.isNotBlank() }
        val fps = video?.frameRate?.takeIf { it > 0f }?.let { " · ${it.roundToInt()} fps" }.orEmpty()
        val audioCodec = formatCodecName(audio?.sampleMimeType).takeIf { it.isNotBlank() }
        // Exact counts only, unlike the ranges used in refreshTracks, so 7 channels shows no
        // channel text here.
        val channels = when (audio?.channelCount) {
            1 -> "Mono"
            2 -> "Estéreo"
            6 -> "5.1"
            8 -> "7.1"
            else -> ""
        }
        // Parts are joined with "  ·  ", and null or blank parts are dropped. Example: "1920×1080
        // ·  FHD  ·  <codec>  ·  25 fps  ·  <audio>".
        streamInfoSummary = listOfNotNull(
            "${width}×$height",
            quality,
            videoCodec,
            fps.trim().removePrefix("·").trim().takeIf { it.isNotBlank() },
            listOfNotNull(audioCodec, channels.takeIf { it.isNotBlank() }).joinToString(" ").takeIf { it.isNotBlank() },
        ).joinToString("  ·  ")
        // Badges para o overlay do player
        streamBadges = listOfNotNull(
            quality,
            videoCodec,
            channels.takeIf { it == "5.1" || it == "7.1" },
        )
    }
}
