/*
 * Builds the player's options menu as a fixed sequence of PanelMenu.menuItem calls. Labels come
 * from the controller, AstraEnginePrefs and the flags passed in, and click handlers are kept in
 * composition slots. The mode fixed at construction picks the role: mode 1 draws a 220 dp lazy
 * column, remembers a mode-0 instance made from the same inputs and invokes it inside the column's
 * single item, while mode 0 emits the entries. Each optional entry sits in its own replace group,
 * so slot positions stay stable when entries appear or disappear.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.actions.PrefsAction
import app.compose.util.PlayerBridges
import app.compose.util.PlayerStateAction
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController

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
    val focusRequester: FocusRequester,
    val menuState: MutableState<Any?>,
    val sleepTimerState: MutableIntState,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Creates a mode 1 instance, the outer fixed-width list. It differs from the other constructor
     * only in that focusRequester comes after isRecording.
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
        focusRequester: FocusRequester,
        menuState: MutableState<Any?>,
        sleepTimerState: MutableIntState,
    ) : this(
        1, isLive, sources, controller, context, onToggleFavorite, isFavorite, onDualChannel,
        secondItem, onToggleRecording, isRecording, focusRequester, menuState, sleepTimerState,
    )

    /**
     * Creates a mode 0 instance, which emits the menu entries. focusRequester as the third
     * argument is what selects this constructor, and mode 1 builds its inner panel through it.
     */
    constructor(
        isLive: Boolean,
        sources: List<*>,
        focusRequester: FocusRequester,
        controller: LunaPlayerController?,
        context: Context,
        onToggleFavorite: (() -> Unit)?,
        isFavorite: Boolean,
        onDualChannel: Function1<*, *>?,
        secondItem: MediaItemData?,
        onToggleRecording: (() -> Unit)?,
        isRecording: Boolean,
        menuState: MutableState<Any?>,
        sleepTimerState: MutableIntState,
    ) : this(
        0, isLive, sources, controller, context, onToggleFavorite, isFavorite, onDualChannel,
        secondItem, onToggleRecording, isRecording, focusRequester, menuState, sleepTimerState,
    )

    /**
     * Called as a composable lambda with the receiver scope, the Composer and the changed bitmask.
     * Mode 0 expects a LazyItemScope and mode 1 a ColumnScope; any other receiver throws
     * ClassCastException.
     */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        when (mode) {
            0 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val changedFlags = changed as Int
                // With changed = 16, 16 and 0x11 gives 16, so parametersChanged is false and
                // shouldExecute may skip. With changed = 0 or 17 it is true and the body runs.
                // Mode 1 always passes 0.
                val parametersChanged = (changedFlags and 0x11) != 16
                val skipFlag = changedFlags and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(parametersChanged, skipFlag)) {
                    val isLive = this.isLive
                    // A live stream with 3 sources reads Qualidade do vídeo (3 fontes). With one
                    // source, or for any non-live item, the count is left out.
                    val qualityLabel = if (isLive && sources.size > 1) {
                        "Qualidade do vídeo (" + sources.size + " fontes)"
                    } else {
                        "Qualidade do vídeo"
                    }
                    // Click handlers are remembered in the composition and only rebuilt when their inputs change.
                    var qualityAction = composerImpl.rememberedValue()
                    val menuState = this.menuState
                    // Composer.Empty marks a slot never written, so each handler is created on
                    // first composition and read back afterwards. Each rememberedValue call takes
                    // the next slot, so the order of calls must stay the same between passes
                    // outside a group.
                    val empty = Composer.Empty
                    if (qualityAction === empty) {
                        qualityAction = PlayerStateAction(23, menuState)
                        composerImpl.updateRememberedValue(qualityAction)
                    }
                    // Only the quality entry is tied to focusRequester, so a focus request through
                    // it lands on this entry.
                    PanelMenu.menuItem(48, 24, qualityLabel, qualityAction as () -> Unit, Modifier.focusRequester(focusRequester), composer, false)
                    val controller = this.controller
                    val audioTracks = controller?.audioTracks
                    // Shown only when a controller exists and reports at least one audio track. A
                    // null controller, or a null or empty track list, takes the empty group below.
                    if (controller != null && audioTracks != null && !audioTracks.isEmpty()) {
                        // Each branch opens a group with its own key. When the condition flips,
                        // the composer replaces the group instead of matching the audio handler's
                        // slot against unrelated content.
                        composerImpl.startReplaceGroup(1588371058)
                        var audioAction = composerImpl.rememberedValue()
                        if (audioAction === empty) {
                            audioAction = PlayerStateAction(26, menuState)
                            composerImpl.updateRememberedValue(audioAction)
                        }
                        PanelMenu.menuItem(54, 28, "Áudio / idioma", audioAction as () -> Unit, null, composer, false)
                        composerImpl.endReplaceGroup()
                    } else {
                        // An empty group with a distinct key stands in for the missing entry, so
                        // the composer can tell the two branches apart.
                        composerImpl.startReplaceGroup(1588480612)
                        composerImpl.endReplaceGroup()
                    }
                    val subtitleTracks = controller?.subtitleTracks
                    // Same rule as the audio entry, applied to subtitle tracks.
                    if (controller != null && subtitleTracks != null && !subtitleTracks.isEmpty()) {
                        composerImpl.startReplaceGroup(1588562452)
                        var subtitleAction = composerImpl.rememberedValue()
                        if (subtitleAction === empty) {
                            subtitleAction = PlayerStateAction(27, menuState)
                            composerImpl.updateRememberedValue(subtitleAction)
                        }
                        PanelMenu.menuItem(54, 28, "Legendas", subtitleAction as () -> Unit, null, composer, false)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1588670084)
                        composerImpl.endReplaceGroup()
                    }
                    val prefs = AstraEnginePrefs
                    // With no controller the name at index 0 is used; otherwise the controller's
                    // aspectMode picks the name in ASPECT_MODE_NAMES.
                    val aspectLabel = "Proporção: " +
                            prefs.ASPECT_MODE_NAMES.get(if (controller != null) controller.aspectMode else 0)
                    var aspectAction = composerImpl.rememberedValue()
                    if (aspectAction === empty) {
                        aspectAction = PlayerStateAction(28, menuState)
                        composerImpl.updateRememberedValue(aspectAction)
                    }
                    PanelMenu.menuItem(48, 28, aspectLabel, aspectAction as () -> Unit, null, composer, false)
                    // Speed is offered only for non-live playback.
                    if (!isLive) {
                        composerImpl.startReplaceGroup(1588952153)
                        // A null controller or a speed of exactly 1.0 shows 1×. Otherwise
                        // Float.toString is used, so 1.5 shows Velocidade: 1.5× and 0.75 shows
                        // 0.75×.
                        val speedLabel = (
                            "Velocidade: " +
                            if ((controller?.playbackSpeed ?: 1.0f) == 1.0f) "1×"
                            else (controller?.playbackSpeed).toString() + "×")
                        var speedAction = composerImpl.rememberedValue()
                        if (speedAction === empty) {
                            speedAction = PlayerStateAction(29, menuState)
                            composerImpl.updateRememberedValue(speedAction)
                        }
                        PanelMenu.menuItem(48, 28, speedLabel, speedAction as () -> Unit, null, composer, false)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1589239492)
                        composerImpl.endReplaceGroup()
                    }
                    // The name is taken from AUDIO_LEVEL_NAMES at prefs.audioLevelMode, read from
                    // the preferences object rather than the controller.
                    val audioLevelLabel = "Nivelamento som: " + prefs.AUDIO_LEVEL_NAMES.get(prefs.audioLevelMode)
                    val context = this.context
                    // changedInstance compares by identity, so the PrefsAction is rebuilt whenever
                    // a different Context object arrives, not only on first composition.
                    val contextChanged = composerImpl.changedInstance(context)
                    var audioLevelAction = composerImpl.rememberedValue()
                    if (contextChanged || audioLevelAction === empty) {
                        audioLevelAction = PrefsAction(context, 9)
                        composerImpl.updateRememberedValue(audioLevelAction)
                    }
                    PanelMenu.menuItem(0, 28, audioLevelLabel, audioLevelAction as () -> Unit, null, composer, false)
                    var syncAction = composerImpl.rememberedValue()
                    if (syncAction === empty) {
                        syncAction = PanelStateAction(0, menuState)
                        composerImpl.updateRememberedValue(syncAction)
                    }
                    PanelMenu.menuItem(54, 28, "Sincronia Áudio / Legendas", syncAction as () -> Unit, null, composer, false)
                    val sleepTimer = this.sleepTimerState
                    // Reading intValue during composition subscribes this scope to the state, so a
                    // timer change recomposes the label. A value of 0 shows Off, and 30 shows 30m.
                    val sleepLabel = ("Sleep Timer: " + if (sleepTimer.intValue == 0) "Off" else "${sleepTimer.intValue}m")
                    var sleepAction = composerImpl.rememberedValue()
                    if (sleepAction === empty) {
                        sleepAction = PanelStateAction(1, menuState)
                        composerImpl.updateRememberedValue(sleepAction)
                    }
                    PanelMenu.menuItem(48, 28, sleepLabel, sleepAction as () -> Unit, null, composer, false)
                    val techInfoLabel = "Info Técnica: " +
                            (if (controller != null && controller.techOverlayEnabled) "Ligada" else "Desligada")
                    // The toggle lambda captures controller, so it is rebuilt when a different
                    // controller instance arrives. With a null controller it does nothing.
                    val controllerChanged = composerImpl.changedInstance(controller)
                    var techInfoAction = composerImpl.rememberedValue()
                    if (controllerChanged || techInfoAction === empty) {
                        techInfoAction = { if (controller != null) controller.techOverlayEnabled = !controller.techOverlayEnabled }
                        composerImpl.updateRememberedValue(techInfoAction)
                    }
                    PanelMenu.menuItem(0, 28, techInfoLabel, techInfoAction as () -> Unit, null, composer, false)
                    // Every entry from favorites to follow-live is live-only and nested in this
                    // group, and each optional one sits in its own inner group.
                    if (isLive) {
                        composerImpl.startReplaceGroup(1590300932)
                        val onToggleFavorite = this.onToggleFavorite
                        if (onToggleFavorite != null) {
                            composerImpl.startReplaceGroup(1590297677)
                            val favoriteLabel = if (isFavorite) "★ Remover dos Favoritos" else "☆ Adicionar aos Favoritos"
                            // changed compares with equals, so a new but equal callback keeps the
                            // remembered lambda.
                            val favoriteChanged = composerImpl.changed(onToggleFavorite)
                            var favoriteAction = composerImpl.rememberedValue()
                            if (favoriteChanged || favoriteAction === empty) {
                                favoriteAction = { onToggleFavorite() }
                                composerImpl.updateRememberedValue(favoriteAction)
                            }
                            PanelMenu.menuItem(0, 28, favoriteLabel, favoriteAction as () -> Unit, null, composer, false)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1590473540)
                            composerImpl.endReplaceGroup()
                        }
                        val onDualChannel = this.onDualChannel
                        if (onDualChannel != null) {
                            composerImpl.startReplaceGroup(1590580149)
                            val secondItem = this.secondItem
                            // With no second item the entry offers to open one. Once one exists it
                            // offers to swap it, and the layout, audio target and close entries
                            // appear below.
                            val dualLabel = if (secondItem == null) "Dual View: Abrir 2º canal" else "Dual View: Trocar 2º canal"
                            var dualAction = composerImpl.rememberedValue()
                            if (dualAction === empty) {
                                dualAction = PlayerStateAction(24, menuState)
                                composerImpl.updateRememberedValue(dualAction)
                            }
                            PanelMenu.menuItem(48, 28, dualLabel, dualAction as () -> Unit, null, composer, false)
                            if (secondItem != null) {
                                composerImpl.startReplaceGroup(1590911601)
                                // The layout name comes from DUAL_ARRANGE_NAMES at
                                // prefs.dualSplitMode. Its PrefsAction is rebuilt on a new context
                                // instance, like the audio level entry.
                                val layoutLabel = "Layout 2ª tela: " + prefs.DUAL_ARRANGE_NAMES.get(prefs.dualSplitMode)
                                val layoutContextChanged = composerImpl.changedInstance(context)
                                var layoutAction = composerImpl.rememberedValue()
                                if (layoutContextChanged || layoutAction === empty) {
                                    layoutAction = PrefsAction(context, 7)
                                    composerImpl.updateRememberedValue(layoutAction)
                                }
                                PanelMenu.menuItem(0, 28, layoutLabel, layoutAction as () -> Unit, null, composer, false)
                                // dualAudioOnSecond true names the second screen; false names the
                                // main screen.
                                val audioTargetLabel = "Áudio na: " + (if (prefs.dualAudioOnSecond) "2ª Tela" else "Tela Principal")
                                val audioTargetContextChanged = composerImpl.changedInstance(context)
                                var audioTargetAction = composerImpl.rememberedValue()
                                if (audioTargetContextChanged || audioTargetAction === empty) {
                                    audioTargetAction = PrefsAction(context, 8)
                                    composerImpl.updateRememberedValue(audioTargetAction)
                                }
                                PanelMenu.menuItem(0, 28, audioTargetLabel, audioTargetAction as () -> Unit, null, composer, false)
                                val dualChanged = composerImpl.changed(onDualChannel)
                                var closeDualAction = composerImpl.rememberedValue()
                                if (dualChanged || closeDualAction === empty) {
                                    // Invokes onDualChannel with null and then clears menuState.
                                    // The unchecked cast expects the callback to accept a nullable
                                    // MediaItemData.
                                    closeDualAction = { (onDualChannel as (MediaItemData?) -> Unit)(null); menuState.value = null }
                                    composerImpl.updateRememberedValue(closeDualAction)
                                }
                                PanelMenu.menuItem(6, 28, "Fechar 2ª tela", closeDualAction as () -> Unit, null, composer, false)
                                composerImpl.endReplaceGroup()
                            } else {
                                composerImpl.startReplaceGroup(1591760164)
                                composerImpl.endReplaceGroup()
                            }
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1591793892)
                            composerImpl.endReplaceGroup()
                        }
                        val onToggleRecording = this.onToggleRecording
                        if (onToggleRecording != null) {
                            composerImpl.startReplaceGroup(1591866835)
                            // The label follows isRecording. The handler calls the callback first
                            // and then clears menuState.
                            val recordLabel = if (isRecording) "■ Parar gravação" else "● Gravar canal agora"
                            val recordingChanged = composerImpl.changed(onToggleRecording)
                            var recordAction = composerImpl.rememberedValue()
                            if (recordingChanged || recordAction === empty) {
                                recordAction = { onToggleRecording(); menuState.value = null }
                                composerImpl.updateRememberedValue(recordAction)
                            }
                            PanelMenu.menuItem(0, 28, recordLabel, recordAction as () -> Unit, null, composer, false)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1592159940)
                            composerImpl.endReplaceGroup()
                        }
                        // Rewind appears only while a non-null controller reports timeshiftActive.
                        if (controller != null && controller.timeshiftActive) {
                            composerImpl.startReplaceGroup(1592234929)
                            // With seekStepSec 10 the label reads ⏪ Voltar 10s (Timeshift).
                            val rewindLabel = "⏪ Voltar " + prefs.seekStepSec + "s (Timeshift)"
                            val rewindControllerChanged = composerImpl.changedInstance(controller)
                            var rewindAction = composerImpl.rememberedValue()
                            if (rewindControllerChanged || rewindAction === empty) {
                                rewindAction = PlayerControlAction(3, controller, menuState)
                                composerImpl.updateRememberedValue(rewindAction)
                            }
                            PanelMenu.menuItem(0, 28, rewindLabel, rewindAction as () -> Unit, null, composer, false)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1592406948)
                            composerImpl.endReplaceGroup()
                        }
                        // Unlike rewind, follow-live is shown for every live stream, and its
                        // handler is built even when controller is null.
                        val liveControllerChanged = composerImpl.changedInstance(controller)
                        var followLiveAction = composerImpl.rememberedValue()
                        if (liveControllerChanged || followLiveAction === empty) {
                            followLiveAction = PlayerControlAction(4, controller, menuState)
                            composerImpl.updateRememberedValue(followLiveAction)
                        }
                        PanelMenu.menuItem(6, 28, "● Seguir ao Vivo", followLiveAction as () -> Unit, null, composer, false)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1592545828)
                        composerImpl.endReplaceGroup()
                    }
                    // Reconnect and Fechar are the last two entries for every stream, live or not.
                    val reconnectControllerChanged = composerImpl.changedInstance(controller)
                    var reconnectAction = composerImpl.rememberedValue()
                    if (reconnectControllerChanged || reconnectAction === empty) {
                        reconnectAction = PlayerControlAction(5, controller, menuState)
                        composerImpl.updateRememberedValue(reconnectAction)
                    }
                    PanelMenu.menuItem(6, 28, "Reconectar stream agora", reconnectAction as () -> Unit, null, composer, false)
                    var closeAction = composerImpl.rememberedValue()
                    if (closeAction === empty) {
                        closeAction = PlayerStateAction(25, menuState)
                        composerImpl.updateRememberedValue(closeAction)
                    }
                    PanelMenu.menuItem(54, 28, "Fechar", closeAction as () -> Unit, null, composer, false)
                } else {
                    // When skipping, the previously emitted entries and their remembered handlers
                    // stay as they are.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                scope as ColumnScope
                val composer = composerArg as Composer
                val changedFlags = changed as Int
                val parametersChanged = (changedFlags and 0x11) != 16
                val skipFlag = changedFlags and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(parametersChanged, skipFlag)) {
                    // The inner list is fixed at 220 dp wide.
                    val listModifier = Modifier.width(220.dp)
                    val isLive = this.isLive
                    // Kotlin's Boolean or does not short-circuit, so all ten changed and
                    // changedInstance calls run on every pass. Each one reads and updates its own
                    // slot, and dropping one would shift every slot after it.
                    val liveChanged = composerImpl.changed(isLive)
                    val sources = this.sources
                    val sourcesChanged = liveChanged or composerImpl.changedInstance(sources)
                    val controller = this.controller
                    val controllerChanged = sourcesChanged or composerImpl.changedInstance(controller)
                    val context = this.context
                    val contextChanged = controllerChanged or composerImpl.changedInstance(context)
                    val onToggleFavorite = this.onToggleFavorite
                    val favoriteActionChanged = contextChanged or composerImpl.changed(onToggleFavorite)
                    val isFavorite = this.isFavorite
                    val favoriteChanged = favoriteActionChanged or composerImpl.changed(isFavorite)
                    val onDualChannel = this.onDualChannel
                    val dualChanged = favoriteChanged or composerImpl.changed(onDualChannel)
                    val secondItem = this.secondItem
                    val secondItemChanged = dualChanged or composerImpl.changedInstance(secondItem)
                    val onToggleRecording = this.onToggleRecording
                    val recordActionChanged = secondItemChanged or composerImpl.changed(onToggleRecording)
                    val isRecording = this.isRecording
                    // anyChanged is true when any of the ten inputs differs from the last pass.
                    // focusRequester, menuState and sleepTimerState are not compared; they are
                    // taken from this only when the inner panel is rebuilt.
                    val anyChanged = recordActionChanged or composerImpl.changed(isRecording)
                    var listContent = composerImpl.rememberedValue()
                    if (anyChanged || listContent === Composer.Empty) {
                        // Uses the constructor with focusRequester third, so the remembered panel
                        // is mode 0 and emits the entries rather than another list.
                        val settingsList = PlayerSettingsPanel(
                            isLive, sources, this.focusRequester, controller, context, onToggleFavorite, isFavorite,
                            onDualChannel, secondItem, onToggleRecording, isRecording, this.menuState, this.sleepTimerState)
                        composerImpl.updateRememberedValue(settingsList)
                        listContent = settingsList
                    }
                    val settingsContent = listContent as PlayerSettingsPanel
                    // The single item invokes the inner panel with the item's LazyItemScope as
                    // receiver and changed 0. That makes its shouldExecute check see
                    // parametersChanged as true.
                    val listBody: LazyListScope.() -> Unit = { item { settingsContent.invoke(this, currentComposer, 0) } }
                    PlayerBridges.lazyColumn(listModifier, listBody, composer, 6)
                } else {
                    // Same skip path as mode 0: the column and its remembered inner panel are left
                    // untouched.
                    composerImpl.skipToGroupEnd()
                }
                // Unit is returned because the Function3 signature has an Any? result.
                return Unit
            }
        }
    }
}
