package app.ui

import android.content.Context
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.ControllerAction
import com.cyratra.tv.player.LunaPlayerController
import settings.ContextAction

/**
 * Content of the player's options panel. Mode 0 emits the menu entries inside a lazy list item;
 * mode 1 places those entries in a fixed-width list inside the panel.
 */
class PlayerSettingsPanel private constructor(
    val mode: Int,
    val isLive: Boolean,
    val sources: List<*>,
    val controller: LunaPlayerController?,
    val context: Context,
    val onToggleFavorite: (() -> Unit)?,
    val isFavorite: Boolean,
    val onDualChannel: Function1<*, *>?,
    val secondItem: MediaItemData?,
    val onToggleRecording: (() -> Unit)?,
    val isRecording: Boolean,
    val focusRequester: r1.u_2,
    val menuState: v0.z0_2,
    val sleepTimerState: v0.x0_2,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Mode 1 (list inside the panel). Call sites choose the mode only by argument order: here the
     * third argument is the controller.
     */
    constructor(
        isLive: Boolean,
        sources: List<*>,
        controller: LunaPlayerController?,
        context: Context,
        onToggleFavorite: (() -> Unit)?,
        isFavorite: Boolean,
        onDualChannel: Function1<*, *>?,
        secondItem: MediaItemData?,
        onToggleRecording: (() -> Unit)?,
        isRecording: Boolean,
        focusRequester: r1.u_2,
        menuState: v0.z0_2,
        sleepTimerState: v0.x0_2,
    ) : this(
        1, isLive, sources, controller, context, onToggleFavorite, isFavorite, onDualChannel,
        secondItem, onToggleRecording, isRecording, focusRequester, menuState, sleepTimerState,
    )

    /**
     * Mode 0 (entries inside a lazy list item). This overload takes focusRequester third, so
     * swapping it with the controller picks the other mode.
     */
    constructor(
        isLive: Boolean,
        sources: List<*>,
        focusRequester: r1.u_2,
        controller: LunaPlayerController?,
        context: Context,
        onToggleFavorite: (() -> Unit)?,
        isFavorite: Boolean,
        onDualChannel: Function1<*, *>?,
        secondItem: MediaItemData?,
        onToggleRecording: (() -> Unit)?,
        isRecording: Boolean,
        menuState: v0.z0_2,
        sleepTimerState: v0.x0_2,
    ) : this(
        0, isLive, sources, controller, context, onToggleFavorite, isFavorite, onDualChannel,
        secondItem, onToggleRecording, isRecording, focusRequester, menuState, sleepTimerState,
    )

    /**
     * Every argument is cast unchecked, so a wrong type throws ClassCastException. Both modes
     * return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        // Any mode other than 0 takes the fixed-width list branch.
        when (mode) {
            0 -> {
                scope as a0.c_2
                val composer = composerArg as v0.k_2
                val changedFlags = changed as Int
                // This is false only when bit 4 is set and bit 0 is clear: 16 gives false, while
                // 0, 1 and 17 give true.
                val parametersChanged = (changedFlags and 0x11) != 16
                val skipFlag = changedFlags and 1
                val composerImpl = composer as v0.g0_2
                // When this check fails, the else branch calls X() and emits no entries.
                if (composerImpl.U(skipFlag, parametersChanged)) {
                    val isLive = this.isLive
                    // The source count is shown only for live content with more than one source. A
                    // single source or VOD gets the plain label.
                    val qualityLabel = if (isLive && sources.size > 1) {
                        v0.h1_2.l("Qualidade do vídeo (", sources.size, " fontes)")
                    } else {
                        "Qualidade do vídeo"
                    }
                    // Click handlers are remembered in the composition and only rebuilt when their inputs change.
                    var qualityAction = composerImpl.R()
                    // Actions built only from menuState are created once and reused, because
                    // menuState is never compared here.
                    val menuState = this.menuState
                    val empty = v0.j_2.a
                    if (qualityAction === empty) {
                        qualityAction = a0.o_2(23, menuState)
                        composerImpl.m0(qualityAction)
                    }
                    // Only the first entry gets the focusRequester modifier. The entries after it
                    // pass null.
                    PanelMenu.menuItem(48, 24, qualityLabel, qualityAction as () -> Unit, r1.d_2.j(m1.m_2.a, focusRequester), composer, false)
                    val controller = this.controller
                    val audioTracks = controller?.audioTracks
                    // The audio entry appears only with a controller whose track list is non-null
                    // and non-empty. Each arm opens a group with c0 and closes it with q(false),
                    // so the open/close count matches on both paths.
                    if (controller != null && audioTracks != null && !audioTracks.isEmpty()) {
                        composerImpl.c0(1588371058)
                        var audioAction = composerImpl.R()
                        if (audioAction === empty) {
                            audioAction = a0.o_2(26, menuState)
                            composerImpl.m0(audioAction)
                        }
                        PanelMenu.menuItem(54, 28, "Áudio / idioma", audioAction as () -> Unit, null, composer, false)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(1588480612)
                        composerImpl.q(false)
                    }
                    val subtitleTracks = controller?.subtitleTracks
                    // The subtitles entry follows the same rule as audio: it needs a controller
                    // and a non-empty subtitle list.
                    if (controller != null && subtitleTracks != null && !subtitleTracks.isEmpty()) {
                        composerImpl.c0(1588562452)
                        var subtitleAction = composerImpl.R()
                        if (subtitleAction === empty) {
                            subtitleAction = a0.o_2(27, menuState)
                            composerImpl.m0(subtitleAction)
                        }
                        PanelMenu.menuItem(54, 28, "Legendas", subtitleAction as () -> Unit, null, composer, false)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(1588670084)
                        composerImpl.q(false)
                    }
                    val prefs = AstraEnginePrefs
                    // With no controller, the label falls back to entry 0 of ASPECT_MODE_NAMES.
                    val aspectLabel = "Proporção: " +
                            prefs.ASPECT_MODE_NAMES.get(if (controller != null) controller.aspectMode else 0)
                    var aspectAction = composerImpl.R()
                    if (aspectAction === empty) {
                        aspectAction = a0.o_2(28, menuState)
                        composerImpl.m0(aspectAction)
                    }
                    PanelMenu.menuItem(48, 28, aspectLabel, aspectAction as () -> Unit, null, composer, false)
                    // The speed entry appears only for non-live content.
                    if (!isLive) {
                        composerImpl.c0(1588952153)
                        // A null controller or a speed of exactly 1.0 shows "1×". Any other speed
                        // uses its toString, e.g. 1.5 becomes "1.5×".
                        val speedLabel = m1.n_2.o(
                            "Velocidade: ",
                            if ((controller?.playbackSpeed ?: 1.0f) == 1.0f) "1×"
                            else (controller?.playbackSpeed).toString() + "×")
                        var speedAction = composerImpl.R()
                        if (speedAction === empty) {
                            speedAction = a0.o_2(29, menuState)
                            composerImpl.m0(speedAction)
                        }
                        PanelMenu.menuItem(48, 28, speedLabel, speedAction as () -> Unit, null, composer, false)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(1589239492)
                        composerImpl.q(false)
                    }
                    val audioLevelLabel = "Nivelamento som: " + prefs.AUDIO_LEVEL_NAMES.get(prefs.audioLevelMode)
                    val context = this.context
                    val contextChanged = composerImpl.j(context)
                    var audioLevelAction = composerImpl.R()
                    // This action captures the context, so it is rebuilt whenever the context
                    // differs from the remembered one.
                    if (contextChanged || audioLevelAction === empty) {
                        audioLevelAction = ContextAction(context, 9)
                        composerImpl.m0(audioLevelAction)
                    }
                    PanelMenu.menuItem(0, 28, audioLevelLabel, audioLevelAction as () -> Unit, null, composer, false)
                    var syncAction = composerImpl.R()
                    if (syncAction === empty) {
                        syncAction = PanelStateAction(0, menuState)
                        composerImpl.m0(syncAction)
                    }
                    PanelMenu.menuItem(54, 28, "Sincronia Áudio / Legendas", syncAction as () -> Unit, null, composer, false)
                    val sleepTimer = this.sleepTimerState as v0.f1_2
                    // A value of 0 shows "Off". Any other value is shown with an "m" suffix, e.g.
                    // 30 gives "30m".
                    val sleepLabel = m1.n_2.o("Sleep Timer: ", if (sleepTimer.g() == 0) "Off" else "${sleepTimer.g()}m")
                    var sleepAction = composerImpl.R()
                    if (sleepAction === empty) {
                        sleepAction = PanelStateAction(1, menuState)
                        composerImpl.m0(sleepAction)
                    }
                    PanelMenu.menuItem(48, 28, sleepLabel, sleepAction as () -> Unit, null, composer, false)
                    val techInfoLabel = "Info Técnica: " +
                            (if (controller != null && controller.techOverlayEnabled) "Ligada" else "Desligada")
                    // This action captures the controller and is rebuilt when the controller
                    // instance changes, including to or from null.
                    val controllerChanged = composerImpl.j(controller)
                    var techInfoAction = composerImpl.R()
                    if (controllerChanged || techInfoAction === empty) {
                        techInfoAction = ControllerAction(controller, 6)
                        composerImpl.m0(techInfoAction)
                    }
                    PanelMenu.menuItem(0, 28, techInfoLabel, techInfoAction as () -> Unit, null, composer, false)
                    // The live-only block holds favourites, dual view, recording, timeshift rewind
                    // and follow-live, in the order they appear on screen.
                    if (isLive) {
                        composerImpl.c0(1590300932)
                        val onToggleFavorite = this.onToggleFavorite
                        if (onToggleFavorite != null) {
                            composerImpl.c0(1590297677)
                            val favoriteLabel = if (isFavorite) "★ Remover dos Favoritos" else "☆ Adicionar aos Favoritos"
                            // A new callback instance rebuilds the action, so it never calls a
                            // stale lambda.
                            val favoriteChanged = composerImpl.h(onToggleFavorite)
                            var favoriteAction = composerImpl.R()
                            if (favoriteChanged || favoriteAction === empty) {
                                favoriteAction = coil3.network.okhttp.a_2(onToggleFavorite, 6)
                                composerImpl.m0(favoriteAction)
                            }
                            PanelMenu.menuItem(0, 28, favoriteLabel, favoriteAction as () -> Unit, null, composer, false)
                            composerImpl.q(false)
                        } else {
                            composerImpl.c0(1590473540)
                            composerImpl.q(false)
                        }
                        val onDualChannel = this.onDualChannel
                        // Dual-view entries need an onDualChannel callback. The label changes
                        // depending on whether a second item is already open.
                        if (onDualChannel != null) {
                            composerImpl.c0(1590580149)
                            val secondItem = this.secondItem
                            val dualLabel = if (secondItem == null) "Dual View: Abrir 2º canal" else "Dual View: Trocar 2º canal"
                            var dualAction = composerImpl.R()
                            if (dualAction === empty) {
                                dualAction = a0.o_2(24, menuState)
                                composerImpl.m0(dualAction)
                            }
                            PanelMenu.menuItem(48, 28, dualLabel, dualAction as () -> Unit, null, composer, false)
                            // Layout, audio target and close appear only while a second item
                            // exists. This group is nested inside the outer one, so both q(false)
                            // calls are needed.
                            if (secondItem != null) {
                                composerImpl.c0(1590911601)
                                val layoutLabel = "Layout 2ª tela: " + prefs.DUAL_ARRANGE_NAMES.get(prefs.dualSplitMode)
                                val layoutContextChanged = composerImpl.j(context)
                                var layoutAction = composerImpl.R()
                                if (layoutContextChanged || layoutAction === empty) {
                                    layoutAction = ContextAction(context, 7)
                                    composerImpl.m0(layoutAction)
                                }
                                PanelMenu.menuItem(0, 28, layoutLabel, layoutAction as () -> Unit, null, composer, false)
                                val audioTargetLabel = "Áudio na: " + (if (prefs.dualAudioOnSecond) "2ª Tela" else "Tela Principal")
                                val audioTargetContextChanged = composerImpl.j(context)
                                var audioTargetAction = composerImpl.R()
                                if (audioTargetContextChanged || audioTargetAction === empty) {
                                    audioTargetAction = ContextAction(context, 8)
                                    composerImpl.m0(audioTargetAction)
                                }
                                PanelMenu.menuItem(0, 28, audioTargetLabel, audioTargetAction as () -> Unit, null, composer, false)
                                val dualChanged = composerImpl.h(onDualChannel)
                                var closeDualAction = composerImpl.R()
                                // The close action captures both onDualChannel and menuState, but
                                // only the callback is compared.
                                if (dualChanged || closeDualAction === empty) {
                                    closeDualAction = b0.i_2(20, onDualChannel, menuState)
                                    composerImpl.m0(closeDualAction)
                                }
                                PanelMenu.menuItem(6, 28, "Fechar 2ª tela", closeDualAction as () -> Unit, null, composer, false)
                                composerImpl.q(false)
                            } else {
                                composerImpl.c0(1591760164)
                                composerImpl.q(false)
                            }
                            composerImpl.q(false)
                        } else {
                            composerImpl.c0(1591793892)
                            composerImpl.q(false)
                        }
                        val onToggleRecording = this.onToggleRecording
                        if (onToggleRecording != null) {
                            composerImpl.c0(1591866835)
                            val recordLabel = if (isRecording) "■ Parar gravação" else "● Gravar canal agora"
                            val recordingChanged = composerImpl.h(onToggleRecording)
                            var recordAction = composerImpl.R()
                            if (recordingChanged || recordAction === empty) {
                                recordAction = b0.i_2(21, onToggleRecording, menuState)
                                composerImpl.m0(recordAction)
                            }
                            PanelMenu.menuItem(0, 28, recordLabel, recordAction as () -> Unit, null, composer, false)
                            composerImpl.q(false)
                        } else {
                            composerImpl.c0(1592159940)
                            composerImpl.q(false)
                        }
                        // Rewind is offered only with a controller whose timeshift is active. The
                        // step shown comes from prefs.seekStepSec.
                        if (controller != null && controller.timeshiftActive) {
                            composerImpl.c0(1592234929)
                            val rewindLabel = v0.h1_2.l("⏪ Voltar ", prefs.seekStepSec, "s (Timeshift)")
                            val rewindControllerChanged = composerImpl.j(controller)
                            var rewindAction = composerImpl.R()
                            if (rewindControllerChanged || rewindAction === empty) {
                                rewindAction = ControllerStateAction(3, controller, menuState)
                                composerImpl.m0(rewindAction)
                            }
                            PanelMenu.menuItem(0, 28, rewindLabel, rewindAction as () -> Unit, null, composer, false)
                            composerImpl.q(false)
                        } else {
                            composerImpl.c0(1592406948)
                            composerImpl.q(false)
                        }
                        val liveControllerChanged = composerImpl.j(controller)
                        var followLiveAction = composerImpl.R()
                        if (liveControllerChanged || followLiveAction === empty) {
                            followLiveAction = ControllerStateAction(4, controller, menuState)
                            composerImpl.m0(followLiveAction)
                        }
                        PanelMenu.menuItem(6, 28, "● Seguir ao Vivo", followLiveAction as () -> Unit, null, composer, false)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(1592545828)
                        composerImpl.q(false)
                    }
                    // Reconnect and Fechar are appended in every mode, live or not, after all
                    // conditional entries.
                    val reconnectControllerChanged = composerImpl.j(controller)
                    var reconnectAction = composerImpl.R()
                    if (reconnectControllerChanged || reconnectAction === empty) {
                        reconnectAction = ControllerStateAction(5, controller, menuState)
                        composerImpl.m0(reconnectAction)
                    }
                    PanelMenu.menuItem(6, 28, "Reconectar stream agora", reconnectAction as () -> Unit, null, composer, false)
                    var closeAction = composerImpl.R()
                    if (closeAction === empty) {
                        closeAction = a0.o_2(25, menuState)
                        composerImpl.m0(closeAction)
                    }
                    PanelMenu.menuItem(54, 28, "Fechar", closeAction as () -> Unit, null, composer, false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            else -> {
                scope as y.w_2
                val composer = composerArg as v0.k_2
                val changedFlags = changed as Int
                val parametersChanged = (changedFlags and 0x11) != 16
                val skipFlag = changedFlags and 1
                val composerImpl = composer as v0.g0_2
                if (composerImpl.U(skipFlag, parametersChanged)) {
                    // 220 is the fixed width of the list.
                    val listModifier = y.u0_2.e(m1.m_2.a, 220)
                    val isLive = this.isLive
                    // The checks are chained with the non-short-circuit `or`, so every comparison
                    // call runs on each pass in the same order. With ||, the later calls would be
                    // skipped once an earlier one returned true.
                    val liveChanged = composerImpl.i(isLive)
                    val sources = this.sources
                    val sourcesChanged = liveChanged or composerImpl.j(sources)
                    val controller = this.controller
                    val controllerChanged = sourcesChanged or composerImpl.j(controller)
                    val context = this.context
                    val contextChanged = controllerChanged or composerImpl.j(context)
                    val onToggleFavorite = this.onToggleFavorite
                    val favoriteActionChanged = contextChanged or composerImpl.h(onToggleFavorite)
                    val isFavorite = this.isFavorite
                    val favoriteChanged = favoriteActionChanged or composerImpl.i(isFavorite)
                    val onDualChannel = this.onDualChannel
                    val dualChanged = favoriteChanged or composerImpl.h(onDualChannel)
                    val secondItem = this.secondItem
                    val secondItemChanged = dualChanged or composerImpl.j(secondItem)
                    val onToggleRecording = this.onToggleRecording
                    val recordActionChanged = secondItemChanged or composerImpl.h(onToggleRecording)
                    val isRecording = this.isRecording
                    val anyChanged = recordActionChanged or composerImpl.i(isRecording)
                    // focusRequester, menuState and sleepTimerState are not compared. A change to
                    // only those keeps the remembered list content.
                    var listContent = composerImpl.R()
                    if (anyChanged || listContent === v0.j_2.a) {
                        // This is rebuilt when any compared input changes or nothing is remembered
                        // yet. Its argument order matches the mode-0 constructor.
                        val settingsList = PlayerSettingsListContent(
                            isLive, sources, this.focusRequester, controller, context, onToggleFavorite, isFavorite,
                            onDualChannel, secondItem, onToggleRecording, isRecording, this.menuState, this.sleepTimerState)
                        composerImpl.m0(settingsList)
                        listContent = settingsList
                    }
                    a.a_2.d(listModifier, null, null, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 6, 510)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }
}
