/*
 * Keeps the player engine settings as process-wide Compose state, loads them from one private
 * SharedPreferences file and writes each change back to it. init has to run before the values
 * reflect storage; until then every field holds its declared default. Each setter clamps or checks
 * its input against the option lists at the top, assigns the observable field and persists it with
 * an asynchronous apply. The setters for audio level, A/V delay and backup servers also push the
 * new value to the player engines. Export and import carry these values, plus UI values kept by
 * LunaPreferences, through a JSON backup, and import replays what it reads through the same
 * setters.
 */
package com.cyratra.tv.data

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.cyratra.tv.player.AudioLevelSettings
import com.cyratra.tv.player.AvSyncLogic
import com.cyratra.tv.player.BufferLogic
import com.cyratra.tv.player.HostFailoverEngine
import com.cyratra.tv.player.PlayerSyncEngine

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Engine settings persistence.
 * Process-wide init; values exposed as Compose observable state.
 */
object AstraEnginePrefs {
    /**
     * Every key read or written below lives in this single file, and resetEngineSettings clears
     * all of it.
     */
    private const val PREFS_NAME = "astra4k_engine_prefs"

    /** Donation link. */
    const val DONATE_URL = "https://donate.example/support"
    const val DONATE_SHORT = "donate.example/support"
    private const val DONATE_URL_DEFAULT = "https://donate.example/support"

    /**
     * The position in this list is the stored bufferMode. init and setBufferMode clamp to
     * 0..lastIndex, so a stored 7 loads as 3.
     */
    val BUFFER_MODE_NAMES = listOf("Automático", "Normal", "Grande", "Muito grande")
    /**
     * Seek steps are checked by membership, not clamped. A stored 20 is not in the list, so init
     * and setSeekStepSec fall back to 10.
     */
    val SEEK_STEP_OPTIONS = listOf(5, 10, 15, 30, 60)
    /**
     * Same membership rule as the seek steps, with 6 as fallback. A value of 7 becomes 6, not the
     * nearest option.
     */
    val CONTROLS_HIDE_OPTIONS = listOf(3, 4, 5, 6, 8, 10, 15)
    /**
     * defaultAspectMode is an index into these names and is clamped to their range.
     */
    val ASPECT_MODE_NAMES = listOf("Ajustar", "Preencher", "Zoom", "16:9", "4:3")
    val PLAYBACK_SPEEDS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    val SLEEP_TIMER_MINUTES = listOf(0, 15, 30, 45, 60, 90, 120)
    /**
     * audioLevelMode is an index into these names, clamped to 0..3 in init and setAudioLevelMode.
     */
    val AUDIO_LEVEL_NAMES = listOf("Desligado", "Padrão (+volume)", "Fala clara", "Noturno")
    val SUB_MODE_NAMES = listOf("Desligadas", "Sempre ativar", "Áudio estrangeiro")
    /**
     * Pairs of language code and label. The empty code lines up with the "" that
     * preferredAudioLang holds when no language is preferred.
     */
    val AUDIO_LANG_OPTIONS = listOf(
        Pair("pt", "Português"),
        Pair("en", "Inglês"),
        Pair("es", "Espanhol"),
        Pair("fr", "Francês"),
        Pair("de", "Alemão"),
        Pair("it", "Italiano"),
        Pair("ja", "Japonês"),
        Pair("", "Original / Padrão"),
    )
    /**
     * subSize stores the index of a pair, not the scale factor, so the default index 1 gives 1.0f.
     */
    val SUB_SIZE_OPTIONS = listOf(
        Pair("Pequena", 0.8f),
        Pair("Normal", 1.0f),
        Pair("Grande", 1.25f),
        Pair("Extra grande", 1.5f),
    )
    /**
     * subColor stores an index into this list, clamped to its range. The colour int itself stays
     * in the list.
     */
    val SUB_COLOR_OPTIONS = listOf(
        Pair("Branco", 0xFFFFFFFF.toInt()),
        Pair("Amarelo", 0xFFFFEB3B.toInt()),
        Pair("Ciano", 0xFF4DD0E1.toInt()),
        Pair("Verde", 0xFF81C784.toInt()),
        Pair("Cinza claro", 0xFFD0D7E2.toInt()),
    )
    /**
     * subBg indexes these backgrounds, and its default of 1 selects the second entry.
     */
    val SUB_BG_OPTIONS = listOf(
        Pair("Transparente", 0x00000000),
        Pair("Preto suave", 0x80000000.toInt()),
        Pair("Preto escuro", 0xCC000000.toInt()),
        Pair("Preto sólido", 0xFF000000.toInt()),
    )
    val SUB_EDGE_OPTIONS = listOf("Sem borda", "Sombra", "Contorno preto") // 0..2
    /**
     * dualSplitMode is clamped to 0..1, matching the two entries here.
     */
    val DUAL_ARRANGE_NAMES = listOf("Picture-in-Picture", "Tela dividida")
    /**
     * Parallel to DUAL_SIZE_NAMES: dualPipSize indexes both lists, so they must keep the same
     * length. The default index 1 gives 300.
     */
    val DUAL_SIZE_DP = listOf(220, 300, 380, 460)
    val DUAL_SIZE_NAMES = listOf("Pequeno", "Médio", "Grande", "Muito grande")
    /**
     * Corner indices shared by dualPipCorner and sportsMiniCorner. Both clamp to 0..3.
     */
    val DUAL_CORNER_NAMES = listOf("Inferior direito", "Inferior esquerdo", "Superior direito", "Superior esquerdo")

    /**
     * Timeshift size is checked by membership with 512 as fallback, so a stored 300 loads as 512.
     */
    val TIMESHIFT_BUFFER_MB_OPTIONS = listOf(256, 512, 1024, 2048)

    /**
     * All fields below are Compose state with private setters. Composables that read them
     * recompose on change, and only this object's setters, init and the buffer learning methods
     * assign them.
     */
    var bufferMode by mutableIntStateOf(0)
        private set
    /**
     * Learned buffer level, kept apart from the chosen mode. init clamps it to 0..2, and after
     * that only learnBufferBump and recordPlaybackCleanliness change it.
     */
    var bufferLearned by mutableIntStateOf(0)
        private set
    /**
     * Count of clean playbacks that is fed to BufferLogic.afterPlayback. It goes back to 0
     * whenever the learned level rises.
     */
    var cleanPlaybacks by mutableIntStateOf(0)
        private set
    var autoFps by mutableStateOf(true)
        private set
    var tunneledPlayback by mutableStateOf(false)
        private set
    var autoSourceFallback by mutableStateOf(true)
        private set

    var seekStepSec by mutableIntStateOf(10)
        private set
    var defaultAspectMode by mutableIntStateOf(0)
        private set
    var controlsHideSec by mutableIntStateOf(6)
        private set
    var showStreamInfo by mutableStateOf(true)
        private set
    var showEndTime by mutableStateOf(true)
        private set
    var autoNextEpisode by mutableStateOf(true)
        private set
    var upIsNextChannel by mutableStateOf(true)
        private set
    var rememberTracksPerTitle by mutableStateOf(true)
        private set

    /**
     * Stored as a plain string and never checked against AUDIO_LANG_OPTIONS.
     */
    var preferredAudioLang by mutableStateOf("pt") // preferred audio language code ("" = none)
        private set
    var preferredAudioLang2 by mutableStateOf("en") // second preferred audio language code
        private set
    var audioLevelMode by mutableIntStateOf(0)     // 0 off,1 loud,2 voice,3 night
        private set
    /**
     * The range is set by AvSyncLogic.clampAv, both on load and on set.
     */
    var avDelayMs by mutableIntStateOf(0)          // audio/video sync delay in ms (+/-)
        private set
    var subMode by mutableIntStateOf(0)            // 0 off,1 always,2 foreign-audio
        private set
    var preferredSubLang by mutableStateOf("pt")
        private set
    var subSize by mutableIntStateOf(1)
        private set
    var subColor by mutableIntStateOf(0)
        private set
    var subBg by mutableIntStateOf(1)
        private set
    var subEdge by mutableIntStateOf(2)
        private set

    var dualSplitMode by mutableIntStateOf(0)
        private set
    var dualPipSize by mutableIntStateOf(1)
        private set
    var dualPipCorner by mutableIntStateOf(0)
        private set
    var dualAudioOnSecond by mutableStateOf(false)
        private set

    var timeshiftEnabled by mutableStateOf(false)
        private set
    var timeshiftBufferMb by mutableIntStateOf(512)
        private set
    /**
     * Minutes, clamped to 0..30 on load and on set.
     */
    var recOverrunMin by mutableIntStateOf(3)
        private set

    var customUserAgent by mutableStateOf("")
        private set
    /**
     * The raw text is stored trimmed, and backupServerList parses it again on each call.
     */
    var backupServersRaw by mutableStateOf("")
        private set // URLs separated by newline, comma or semicolon
    var hideDeadLinks by mutableStateOf(false)
        private set

    var sportsLiveEnabled by mutableStateOf(true)
        private set
    var sportsMiniScoreOn by mutableStateOf(false)
        private set
    var sportsMiniCorner by mutableIntStateOf(2)
        private set // default: top right
    /**
     * Both lists are persisted as entries joined by "|", and an empty list saves as an empty
     * string.
     */
    val sportsDisabledLeagues = mutableStateListOf<String>() // inverted filter: leagues the user disabled
    val sportsFavoriteTeams = mutableStateListOf<String>()   // normalized keys of favorite teams
    /**
     * Not part of the JSON backup. It is persisted under its own key as one key<TAB>channel line
     * per entry.
     */
    val sportsManualChannelMap = mutableStateMapOf<String, String>() // gameKey to manually linked channel name

    /**
     * Goes through the application context, so any Context argument reaches the same file. Every
     * write below uses apply, which updates memory at once and writes to disk in the background.
     */
    private fun sp(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Parsed failover URLs (one per line / comma / semicolon). */
    fun backupServerList(): List<String> =
        backupServersRaw.splitToSequence('\n', ',', ';').map { it.trim() }.filter { it.isNotEmpty() }.toList()

    /** Custom user agent, or the default one when none is set. */
    fun effectiveUserAgent(): String =
        customUserAgent.ifBlank { "Mozilla/5.0 (Linux; Android 12; AFTMM) AppleWebKit/537.36 (KHTML, like Gecko) Astra4K/2.0" }

    /**
     * Builds a two-level JSON document of engine values and UI values read from lunaPrefs,
     * pretty-printed with an indent of 2. Learned buffer state, dualAudioOnSecond and the manual
     * channel map are not written, so importing this backup leaves them as they are. JSONException
     * can come from put, for example when the font scale is NaN.
     */
    @Throws(JSONException::class)
    fun exportBackupJson(context: Context, lunaPrefs: LunaPreferences): String {
        val root = JSONObject()
        root.put("app", "Astra4K")
        // Schema number written into the backup. importBackupJson reads no schema field.
        root.put("schema", 1)
        root.put("exported_at", System.currentTimeMillis())

        val engine = JSONObject().apply {
            put("buffer_mode", bufferMode)
            put("auto_fps", autoFps)
            put("tunneled_playback", tunneledPlayback)
            put("auto_source_fallback", autoSourceFallback)
            put("seek_step_sec", seekStepSec)
            put("default_aspect_mode", defaultAspectMode)
            put("controls_hide_sec", controlsHideSec)
            put("show_stream_info", showStreamInfo)
            put("show_end_time", showEndTime)
            put("auto_next_episode", autoNextEpisode)
            put("up_is_next_channel", upIsNextChannel)
            put("remember_tracks_per_title", rememberTracksPerTitle)
            put("pref_audio_lang", preferredAudioLang)
            put("pref_audio_lang2", preferredAudioLang2)
            put("audio_level_mode", audioLevelMode)
            put("av_delay_ms", avDelayMs)
            put("sub_mode", subMode)
            put("pref_sub_lang", preferredSubLang)
            put("sub_size", subSize)
            put("sub_color", subColor)
            put("sub_bg", subBg)
            put("sub_edge", subEdge)
            put("dual_split_mode", dualSplitMode)
            put("dual_pip_size", dualPipSize)
            put("dual_pip_corner", dualPipCorner)
            put("timeshift_enabled", timeshiftEnabled)
            put("timeshift_buffer_mb", timeshiftBufferMb)
            put("rec_overrun_min", recOverrunMin)
            put("custom_user_agent", customUserAgent)
            put("backup_servers_raw", backupServersRaw)
            put("hide_dead_links", hideDeadLinks)
            put("sports_live_enabled", sportsLiveEnabled)
            put("sports_mini_score_on", sportsMiniScoreOn)
            put("sports_mini_corner", sportsMiniCorner)
            // The state lists are copied with toList before wrapping, so each array holds a
            // snapshot.
            put("sports_disabled_leagues", JSONArray(sportsDisabledLeagues.toList()))
            put("sports_fav_teams", JSONArray(sportsFavoriteTeams.toList()))
        }

        val ui = JSONObject().apply {
            put("autoplay", lunaPrefs.autoPlay())
            put("auto_resume_last_played", lunaPrefs.autoResumeLastPlayed())
            put("live_preview_autoplay", lunaPrefs.livePreviewAutoPlay())
            put("auto_subtitles", lunaPrefs.autoSubtitles())
            put("hide_adult_content", lunaPrefs.hideAdultContent())
            put("keep_catalog_clock", lunaPrefs.keepCatalogClock())
            // The float scale goes out as a double. Import reads it back with optDouble and
            // converts it to float.
            put("ui_font_scale", lunaPrefs.uiFontScale().toDouble())
            put("ui_font_id", lunaPrefs.uiFontId())
            put("theme_id", lunaPrefs.themeId())
            put("selection_color_id", lunaPrefs.selectionColorId())
        }

        root.put("engine", engine)
        root.put("ui", ui)
        return root.toString(2)
    }

    /**
     * Returns true when parsing and all setter calls finish, and false on any exception such as
     * malformed JSON. A missing key falls back to the current value, so a partial backup changes
     * only the keys it holds. Out-of-range values are clamped by the setters, so a sub_size of 9
     * becomes 3. Setters run in order and persist as they go, so values applied before a failure
     * stay applied.
     */
    fun importBackupJson(context: Context, lunaPrefs: LunaPreferences, rawJson: String): Boolean = runCatching {
        val root = JSONObject(rawJson)
        // A missing or non-object engine section is skipped as a whole.
        root.optJSONObject("engine")?.let { engine ->
            setBufferMode(context, engine.optInt("buffer_mode", bufferMode))
            setAutoFps(context, engine.optBoolean("auto_fps", autoFps))
            setTunneledPlayback(context, engine.optBoolean("tunneled_playback", tunneledPlayback))
            setAutoSourceFallback(context, engine.optBoolean("auto_source_fallback", autoSourceFallback))
            setSeekStepSec(context, engine.optInt("seek_step_sec", seekStepSec))
            setDefaultAspectMode(context, engine.optInt("default_aspect_mode", defaultAspectMode))
            setControlsHideSec(context, engine.optInt("controls_hide_sec", controlsHideSec))
            setShowStreamInfo(context, engine.optBoolean("show_stream_info", showStreamInfo))
            setShowEndTime(context, engine.optBoolean("show_end_time", showEndTime))
            setAutoNextEpisode(context, engine.optBoolean("auto_next_episode", autoNextEpisode))
            setUpIsNextChannel(context, engine.optBoolean("up_is_next_channel", upIsNextChannel))
            setRememberTracksPerTitle(context, engine.optBoolean("remember_tracks_per_title", rememberTracksPerTitle))
            setPreferredAudioLang(context, engine.optString("pref_audio_lang", preferredAudioLang))
            setPreferredAudioLang2(context, engine.optString("pref_audio_lang2", preferredAudioLang2))
            setAudioLevelMode(context, engine.optInt("audio_level_mode", audioLevelMode))
            setAvDelayMs(context, engine.optInt("av_delay_ms", avDelayMs))
            setSubMode(context, engine.optInt("sub_mode", subMode))
            setPreferredSubLang(context, engine.optString("pref_sub_lang", preferredSubLang))
            // All four style values go in one call, so they are written in a single edit, and each
            // is clamped on its own.
            setSubStyle(
                context,
                sz = engine.optInt("sub_size", subSize),
                color = engine.optInt("sub_color", subColor),
                bg = engine.optInt("sub_bg", subBg),
                edge = engine.optInt("sub_edge", subEdge),
            )
            // audioOnSecond is not passed, so setDualPrefs keeps the current value through its
            // default.
            setDualPrefs(
                context,
                splitMode = engine.optInt("dual_split_mode", dualSplitMode),
                pipSize = engine.optInt("dual_pip_size", dualPipSize),
                pipCorner = engine.optInt("dual_pip_corner", dualPipCorner),
            )
            setTimeshiftEnabled(context, engine.optBoolean("timeshift_enabled", timeshiftEnabled))
            setTimeshiftBufferMb(context, engine.optInt("timeshift_buffer_mb", timeshiftBufferMb))
            setRecOverrunMin(context, engine.optInt("rec_overrun_min", recOverrunMin))
            setCustomUserAgent(context, engine.optString("custom_user_agent", customUserAgent))
            // Passing the current primary server lets setBackupServersRaw configure failover with
            // the primary and the restored backup list together.
            setBackupServersRaw(context, engine.optString("backup_servers_raw", backupServersRaw), lunaPrefs.sourceConfig().server)
            setHideDeadLinks(context, engine.optBoolean("hide_dead_links", hideDeadLinks))
            setSportsLiveEnabled(context, engine.optBoolean("sports_live_enabled", sportsLiveEnabled))
            // The corner from the backup is clamped to the four corner indices by
            // setSportsMiniScore.
            setSportsMiniScore(context, engine.optBoolean("sports_mini_score_on", sportsMiniScoreOn), engine.optInt("sports_mini_corner", sportsMiniCorner))

            // The list is replaced only when the key holds an array. Blank strings are dropped and
            // duplicates are kept, then the list is saved in the same "|"-joined form that init
            // reads.
            engine.optJSONArray("sports_disabled_leagues")?.let { arr ->
                sportsDisabledLeagues.clear()
                for (i in 0 until arr.length()) {
                    // Items that come back blank are skipped without ending the loop.
                    val value = arr.optString(i).takeIf { it.isNotBlank() } ?: continue
                    sportsDisabledLeagues.add(value)
                }
                sp(context).edit().putString("sports_disabled_leagues", sportsDisabledLeagues.joinToString("|")).apply()
            }
            // Same rule as the league list, applied to favourite team keys.
            engine.optJSONArray("sports_fav_teams")?.let { arr ->
                sportsFavoriteTeams.clear()
                for (i in 0 until arr.length()) {
                    val value = arr.optString(i).takeIf { it.isNotBlank() } ?: continue
                    sportsFavoriteTeams.add(value)
                }
                sp(context).edit().putString("sports_fav_teams", sportsFavoriteTeams.joinToString("|")).apply()
            }
        }

        // UI values go through the LunaPreferences setters, and missing keys keep whatever
        // lunaPrefs returns now.
        root.optJSONObject("ui")?.let { ui ->
            lunaPrefs.setAutoPlay(ui.optBoolean("autoplay", lunaPrefs.autoPlay()))
            lunaPrefs.setAutoResumeLastPlayed(ui.optBoolean("auto_resume_last_played", lunaPrefs.autoResumeLastPlayed()))
            lunaPrefs.setLivePreviewAutoPlay(ui.optBoolean("live_preview_autoplay", lunaPrefs.livePreviewAutoPlay()))
            lunaPrefs.setAutoSubtitles(ui.optBoolean("auto_subtitles", lunaPrefs.autoSubtitles()))
            lunaPrefs.setHideAdultContent(ui.optBoolean("hide_adult_content", lunaPrefs.hideAdultContent()))
            lunaPrefs.setKeepCatalogClock(ui.optBoolean("keep_catalog_clock", lunaPrefs.keepCatalogClock()))
            lunaPrefs.setUiFontScale(ui.optDouble("ui_font_scale", lunaPrefs.uiFontScale().toDouble()).toFloat())
            lunaPrefs.setUiFontId(ui.optString("ui_font_id", lunaPrefs.uiFontId()))
            lunaPrefs.setThemeId(ui.optString("theme_id", lunaPrefs.themeId()))
            lunaPrefs.setSelectionColorId(ui.optString("selection_color_id", lunaPrefs.selectionColorId()))
        }
        // Reached only if nothing above threw.
        true
    }.getOrDefault(false)
    /** Loads all values from preferences, once per process. */
    fun init(context: Context) {
        // Later calls return here, so storage is read once per process unless resetEngineSettings
        // clears the flag first.
        if (initialized) return
        initialized = true
        // Each read is checked the same way as the matching setter, so no stored value can leave
        // an index outside its list.
        val p = sp(context)
        bufferMode = (p.getInt("buffer_mode", 0)).coerceIn(0, BUFFER_MODE_NAMES.lastIndex)
        bufferLearned = p.getInt("buffer_learned", 0).coerceIn(0, 2)
        // A negative count becomes 0, and there is no upper bound here.
        cleanPlaybacks = p.getInt("clean_playbacks", 0).coerceAtLeast(0)
        autoFps = p.getBoolean("auto_fps", true)
        tunneledPlayback = p.getBoolean("tunneled_playback", false)
        autoSourceFallback = p.getBoolean("auto_source_fallback", true)
        seekStepSec = p.getInt("seek_step_sec", 10).takeIf { it in SEEK_STEP_OPTIONS } ?: 10
        defaultAspectMode = p.getInt("default_aspect_mode", 0).coerceIn(0, ASPECT_MODE_NAMES.lastIndex)
        controlsHideSec = p.getInt("controls_hide_sec", 6).takeIf { it in CONTROLS_HIDE_OPTIONS } ?: 6
        showStreamInfo = p.getBoolean("show_stream_info", true)
        showEndTime = p.getBoolean("show_end_time", true)
        autoNextEpisode = p.getBoolean("auto_next_episode", true)
        upIsNextChannel = p.getBoolean("up_is_next_channel", true)
        rememberTracksPerTitle = p.getBoolean("remember_tracks_per_title", true)
        // The elvis only satisfies the nullable return type. A missing key already yields the "pt"
        // default.
        preferredAudioLang = p.getString("pref_audio_lang", "pt") ?: ""
        preferredAudioLang2 = p.getString("pref_audio_lang2", "en") ?: ""
        audioLevelMode = p.getInt("audio_level_mode", 0).coerceIn(0, AUDIO_LEVEL_NAMES.lastIndex)
        avDelayMs = AvSyncLogic.clampAv(p.getInt("av_delay_ms", 0))
        subMode = p.getInt("sub_mode", 0).coerceIn(0, SUB_MODE_NAMES.lastIndex)
        preferredSubLang = p.getString("pref_sub_lang", "pt") ?: ""
        subSize = p.getInt("sub_size", 1).coerceIn(0, SUB_SIZE_OPTIONS.lastIndex)
        subColor = p.getInt("sub_color", 0).coerceIn(0, SUB_COLOR_OPTIONS.lastIndex)
        subBg = p.getInt("sub_bg", 1).coerceIn(0, SUB_BG_OPTIONS.lastIndex)
        subEdge = p.getInt("sub_edge", 2).coerceIn(0, SUB_EDGE_OPTIONS.lastIndex)
        // Clamped to 0..1 to match the two arrangement names.
        dualSplitMode = p.getInt("dual_split_mode", 0).coerceIn(0, 1)
        dualPipSize = p.getInt("dual_pip_size", 1).coerceIn(0, DUAL_SIZE_DP.lastIndex)
        dualPipCorner = p.getInt("dual_pip_corner", 0).coerceIn(0, DUAL_CORNER_NAMES.lastIndex)
        dualAudioOnSecond = p.getBoolean("dual_audio_second", false)
        timeshiftEnabled = p.getBoolean("timeshift_enabled", false)
        timeshiftBufferMb = p.getInt("timeshift_buffer_mb", 512).takeIf { it in TIMESHIFT_BUFFER_MB_OPTIONS } ?: 512
        recOverrunMin = p.getInt("rec_overrun_min", 3).coerceIn(0, 30)
        customUserAgent = p.getString("custom_user_agent", "") ?: ""
        backupServersRaw = p.getString("backup_servers_raw", "") ?: ""
        hideDeadLinks = p.getBoolean("hide_dead_links", false)
        sportsLiveEnabled = p.getBoolean("sports_live_enabled", true)
        sportsMiniScoreOn = p.getBoolean("sports_mini_score_on", false)
        // The mini-score corner uses the same corner index range as the dual view.
        sportsMiniCorner = p.getInt("sports_mini_corner", 2).coerceIn(0, DUAL_CORNER_NAMES.lastIndex)
        // State lists are cleared before refilling, so reloading after a reset does not append to
        // old entries.
        sportsDisabledLeagues.clear()
        (p.getString("sports_disabled_leagues", "") ?: "").split("|").filter { it.isNotBlank() }.forEach(sportsDisabledLeagues::add)
        sportsFavoriteTeams.clear()
        (p.getString("sports_fav_teams", "") ?: "").split("|").filter { it.isNotBlank() }.forEach(sportsFavoriteTeams::add)
        // The key is everything before the first tab and the channel is everything after it, so
        // "g1\tTV 2" maps g1 to "TV 2".
        sportsManualChannelMap.clear()
        val manualRaw = p.getString("sports_manual_ch", "") ?: ""
        for (line in manualRaw.split("\n")) {
            // each line is "gameKey<TAB>channel"; lines without a key are skipped
            val tab = line.indexOf('\t')
            // tab > 0 also rejects a line that starts with a tab. An empty stored string splits
            // into one empty line, which is skipped.
            if (tab > 0) sportsManualChannelMap[line.substring(0, tab)] = line.substring(tab + 1)
        }
    }

    // =====================================================
    //  SPORTS
    // =====================================================

    fun isLeagueEnabled(leaguePath: String): Boolean = leaguePath !in sportsDisabledLeagues

    /**
     * A blank key never counts as a favourite.
     */
    fun isTeamFavorite(normalizedKey: String): Boolean =
        normalizedKey.isNotBlank() && normalizedKey in sportsFavoriteTeams

    /** Raises the learned buffer level one step; returns false when it stays unchanged. */
    fun learnBufferBump(context: Context): Boolean {
        // BufferLogic.bump returns the next learned level from the mode and the current level.
        // Getting the same level back means there is no step left to take.
        val next = BufferLogic.bump(bufferMode, bufferLearned)
        if (next == bufferLearned) return false
        bufferLearned = next
        // The clean count restarts at 0 at the new level, and both values are written in one edit.
        cleanPlaybacks = 0
        sp(context).edit().putInt("buffer_learned", bufferLearned).putInt("clean_playbacks", 0).apply()
        return true
    }

    /** Feeds the outcome of a playback into the buffer learning. */
    fun recordPlaybackCleanliness(context: Context, clean: Boolean) {
        // The result array holds the new learned level at index 0 and the new clean count at index
        // 1.
        val r = BufferLogic.afterPlayback(bufferMode, bufferLearned, cleanPlaybacks, clean)
        // Nothing is written when BufferLogic leaves both values as they were.
        if (r[0] == bufferLearned && r[1] == cleanPlaybacks) return
        bufferLearned = r[0]
        cleanPlaybacks = r[1]
        sp(context).edit().putInt("buffer_learned", bufferLearned).putInt("clean_playbacks", cleanPlaybacks).apply()
    }

    /**
     * Clears every key in this preferences file, including learned buffer state and the sports
     * lists, then reloads defaults through init. LunaPreferences values are not touched.
     */
    fun resetEngineSettings(context: Context) {
        sp(context).edit().clear().apply()
        // The flag must be cleared first, or init returns early and keeps the old values.
        initialized = false
        init(context)
        // Runs after init, so the audio level engine is synced once the fields hold their defaults
        // again.
        AudioLevelSettings.syncFromPrefs()
        // 0 matches the avDelayMs default that init has just loaded.
        PlayerSyncEngine.setAvOffset(0)
    }

    // Setters
    fun setBufferMode(context: Context, mode: Int) {
        // A mode of -1 becomes 0 and 9 becomes 3. The clamped value is what gets stored.
        bufferMode = mode.coerceIn(0, BUFFER_MODE_NAMES.lastIndex)
        sp(context).edit().putInt("buffer_mode", bufferMode).apply()
    }

    fun setAutoFps(context: Context, value: Boolean) {
        autoFps = value
        sp(context).edit().putBoolean("auto_fps", value).apply()
    }
    fun setTunneledPlayback(context: Context, value: Boolean) {
        tunneledPlayback = value
        sp(context).edit().putBoolean("tunneled_playback", value).apply()
    }
    fun setAutoSourceFallback(context: Context, value: Boolean) {
        autoSourceFallback = value
        sp(context).edit().putBoolean("auto_source_fallback", value).apply()
    }

    fun setSeekStepSec(context: Context, value: Int) {
        seekStepSec = value.takeIf { it in SEEK_STEP_OPTIONS } ?: 10
        sp(context).edit().putInt("seek_step_sec", seekStepSec).apply()
    }
    fun setDefaultAspectMode(context: Context, value: Int) {
        defaultAspectMode = value.coerceIn(0, ASPECT_MODE_NAMES.lastIndex)
        sp(context).edit().putInt("default_aspect_mode", defaultAspectMode).apply()
    }
    fun setControlsHideSec(context: Context, value: Int) {
        controlsHideSec = value.takeIf { it in CONTROLS_HIDE_OPTIONS } ?: 6
        sp(context).edit().putInt("controls_hide_sec", controlsHideSec).apply()
    }
    fun setShowStreamInfo(context: Context, value: Boolean) {
        showStreamInfo = value
        sp(context).edit().putBoolean("show_stream_info", value).apply()
    }
    fun setShowEndTime(context: Context, value: Boolean) {
        showEndTime = value
        sp(context).edit().putBoolean("show_end_time", value).apply()
    }
    fun setAutoNextEpisode(context: Context, value: Boolean) {
        autoNextEpisode = value
        sp(context).edit().putBoolean("auto_next_episode", value).apply()
    }
    fun setUpIsNextChannel(context: Context, value: Boolean) {
        upIsNextChannel = value
        sp(context).edit().putBoolean("up_is_next_channel", value).apply()
    }
    fun setRememberTracksPerTitle(context: Context, value: Boolean) {
        rememberTracksPerTitle = value
        sp(context).edit().putBoolean("remember_tracks_per_title", value).apply()
    }
    fun setPreferredAudioLang(context: Context, lang: String) {
        // Stored as given, with no check against AUDIO_LANG_OPTIONS.
        preferredAudioLang = lang
        sp(context).edit().putString("pref_audio_lang", lang).apply()
    }
    fun setPreferredAudioLang2(context: Context, lang: String) {
        preferredAudioLang2 = lang
        sp(context).edit().putString("pref_audio_lang2", lang).apply()
    }
    fun setAudioLevelMode(context: Context, value: Int) {
        audioLevelMode = value.coerceIn(0, AUDIO_LEVEL_NAMES.lastIndex)
        sp(context).edit().putInt("audio_level_mode", audioLevelMode).apply()
        // Runs after the field and the stored value are both updated.
        AudioLevelSettings.syncFromPrefs()
    }
    fun setAvDelayMs(context: Context, value: Int) {
        // The same clamped value is used for the field, the stored key and the live player offset.
        avDelayMs = AvSyncLogic.clampAv(value)
        sp(context).edit().putInt("av_delay_ms", avDelayMs).apply()
        PlayerSyncEngine.setAvOffset(avDelayMs)
    }
    fun setSubMode(context: Context, value: Int) {
        subMode = value.coerceIn(0, SUB_MODE_NAMES.lastIndex)
        sp(context).edit().putInt("sub_mode", subMode).apply()
    }
    fun setPreferredSubLang(context: Context, lang: String) {
        preferredSubLang = lang
        sp(context).edit().putString("pref_sub_lang", lang).apply()
    }
    /**
     * Parameters default to the current values. A call naming only color changes just the colour
     * and rewrites the other three unchanged.
     */
    fun setSubStyle(
        context: Context,
        sz: Int = subSize,
        color: Int = subColor,
        bg: Int = subBg,
        edge: Int = subEdge,
    ) {
        subSize = sz.coerceIn(0, SUB_SIZE_OPTIONS.lastIndex)
        subColor = color.coerceIn(0, SUB_COLOR_OPTIONS.lastIndex)
        subBg = bg.coerceIn(0, SUB_BG_OPTIONS.lastIndex)
        subEdge = edge.coerceIn(0, SUB_EDGE_OPTIONS.lastIndex)
        sp(context).edit().putInt("sub_size", subSize).putInt("sub_color", subColor)
            .putInt("sub_bg", subBg).putInt("sub_edge", subEdge).apply()
    }
    /**
     * Parameters default to the current values, as in setSubStyle. splitMode is clamped to 0..1
     * and size and corner to their lists, and all four values are written in one edit.
     */
    fun setDualPrefs(
        context: Context,
        splitMode: Int = dualSplitMode,
        pipSize: Int = dualPipSize,
        pipCorner: Int = dualPipCorner,
        audioOnSecond: Boolean = dualAudioOnSecond,
    ) {
        dualSplitMode = splitMode.coerceIn(0, 1)
        dualPipSize = pipSize.coerceIn(0, DUAL_SIZE_DP.lastIndex)
        dualPipCorner = pipCorner.coerceIn(0, DUAL_CORNER_NAMES.lastIndex)
        dualAudioOnSecond = audioOnSecond
        sp(context).edit().putInt("dual_split_mode", dualSplitMode).putInt("dual_pip_size", dualPipSize)
            .putInt("dual_pip_corner", dualPipCorner).putBoolean("dual_audio_second", dualAudioOnSecond).apply()
    }
    fun setTimeshiftEnabled(context: Context, value: Boolean) {
        timeshiftEnabled = value
        sp(context).edit().putBoolean("timeshift_enabled", value).apply()
    }
    fun setTimeshiftBufferMb(context: Context, value: Int) {
        timeshiftBufferMb = value.takeIf { it in TIMESHIFT_BUFFER_MB_OPTIONS } ?: 512
        sp(context).edit().putInt("timeshift_buffer_mb", timeshiftBufferMb).apply()
    }
    fun setRecOverrunMin(context: Context, value: Int) {
        recOverrunMin = value.coerceIn(0, 30)
        sp(context).edit().putInt("rec_overrun_min", recOverrunMin).apply()
    }
    fun setCustomUserAgent(context: Context, ua: String) {
        // Trimmed before storing, so whitespace-only input stores "" and effectiveUserAgent then
        // falls back to its fixed default string.
        customUserAgent = ua.trim()
        sp(context).edit().putString("custom_user_agent", customUserAgent).apply()
    }
    /**
     * primaryServer defaults to "", so a caller that omits it configures HostFailoverEngine with
     * an empty primary.
     */
    fun setBackupServersRaw(context: Context, raw: String, primaryServer: String = "") {
        backupServersRaw = raw.trim()
        sp(context).edit().putString("backup_servers_raw", backupServersRaw).apply()
        // Failover is reconfigured from the parsed list after storing. For example, raw "a, b;\nc"
        // gives [a, b, c].
        HostFailoverEngine.configure(primaryServer, backupServerList())
    }
    fun setHideDeadLinks(context: Context, value: Boolean) {
        hideDeadLinks = value
        sp(context).edit().putBoolean("hide_dead_links", value).apply()
    }
    fun setSportsLiveEnabled(context: Context, value: Boolean) {
        sportsLiveEnabled = value
        sp(context).edit().putBoolean("sports_live_enabled", value).apply()
    }
    /**
     * Both arguments default to the current values, so either one can change alone.
     */
    fun setSportsMiniScore(context: Context, on: Boolean = sportsMiniScoreOn, corner: Int = sportsMiniCorner) {
        sportsMiniScoreOn = on
        sportsMiniCorner = corner.coerceIn(0, DUAL_CORNER_NAMES.lastIndex)
        sp(context).edit().putBoolean("sports_mini_score_on", sportsMiniScoreOn).putInt("sports_mini_corner", sportsMiniCorner).apply()
    }
    fun toggleFavoriteTeam(context: Context, normalizedKey: String) {
        if (normalizedKey.isBlank()) return
        // remove returns false when the key is absent, and that case becomes an add. A key that is
        // present is removed.
        if (!sportsFavoriteTeams.remove(normalizedKey)) sportsFavoriteTeams.add(normalizedKey)
        sp(context).edit().putString("sports_fav_teams", sportsFavoriteTeams.joinToString("|")).apply()
    }
    fun toggleLeague(context: Context, leaguePath: String) {
        // Same remove-or-add toggle, so a league disabled by one call is enabled again by the
        // next.
        if (!sportsDisabledLeagues.remove(leaguePath)) sportsDisabledLeagues.add(leaguePath)
        sp(context).edit().putString("sports_disabled_leagues", sportsDisabledLeagues.joinToString("|")).apply()
    }
    fun setManualChannelForGame(context: Context, gameKey: String, channel: String?) {
        // A null or blank channel removes the link for gameKey.
        if (channel == null || channel.isBlank()) {
            sportsManualChannelMap.remove(gameKey)
        } else {
            sportsManualChannelMap[gameKey] = channel
        }
        // The whole map is rewritten on every change as key<TAB>value lines, the format that init
        // splits back.
        val serialized = sportsManualChannelMap.entries.joinToString("\n") {
            "${it.key}\t${it.value}"
        }
        sp(context).edit().putString("sports_manual_ch", serialized).apply()
    }

    @Volatile
    private var initialized = false
}
