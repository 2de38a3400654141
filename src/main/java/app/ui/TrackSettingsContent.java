/*
 * Composes one of four player settings cards, picked by kind: 0 the audio-track menu, 1 the
 * subtitle menu, 2 an aspect-ratio card, and any other value a playback-speed card. The two track
 * menus read the track list and the selected key from the controller, falling back to an empty
 * list and no selection when it is null. Each track menu remembers a default-option
 * PlayerControlAction and a track-pick TrackSelectionCallback per controller. The last two cards
 * wrap a PlayerOptionsPanel in mode 0 or 1 inside an InfoCard through optionsContent.
 */
package app.ui;

import com.cyratra.tv.player.LunaPlayerController;
import java.util.List;

public final class TrackSettingsContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * May be null; the track menus then show an empty list with the default flag set.
     */
    public final LunaPlayerController controller;
    /**
     * Holds the FocusRequester given to the constructor; it goes to OptionsMenu in the track menus
     * and to PlayerOptionsPanel in the other two cards.
     */
    public final androidx.compose.ui.focus.FocusRequester onDismiss;
    /**
     * Shared with every action and panel this class creates.
     */
    public final androidx.compose.runtime.MutableState selection;

    public TrackSettingsContent(LunaPlayerController lunaPlayerController, androidx.compose.ui.focus.FocusRequester focusNode, androidx.compose.runtime.MutableState selection, int kind) {
        this.kind = kind;
        this.controller = lunaPlayerController;
        this.onDismiss = focusNode;
        this.selection = selection;
    }

    /** O corpo do cartão: as opções do PlayerOptionsPanel na coluna do cartão. */
    private static kotlin.jvm.functions.Function3 optionsContent(PlayerOptionsPanel panel) {
        return (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> {
            // panel.Content always gets 0 as its flags, not the value passed to the lambda.
            panel.Content(scope, composer, 0);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = composer;
                // When the composer reports nothing to redo, the menu is skipped before the
                // controller is touched.
                if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                LunaPlayerController lunaPlayerController = controller;
                // A null controller or null audio list falls back to kotlin.collections.CollectionsKt.emptyList().
                List audioTracks = lunaPlayerController != null ? lunaPlayerController.getAudioTracks() : null;
                if (audioTracks == null) {
                    audioTracks = kotlin.collections.CollectionsKt.emptyList();
                }
                // Both remembered actions are keyed only on the controller instance; selection is
                // captured when they are created.
                boolean defaultChanged = composerImpl.changedInstance(lunaPlayerController);
                Object defaultAction = composerImpl.rememberedValue();
                if (defaultChanged || defaultAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    defaultAction = new PlayerControlAction(0, lunaPlayerController, selection);
                    composerImpl.updateRememberedValue(defaultAction);
                }
                kotlin.jvm.functions.Function0 onDefault = (kotlin.jvm.functions.Function0) defaultAction;
                // This second rememberedValue call reads the next slot, so the two blocks must
                // stay in this order to keep each action in its own slot.
                boolean selectChanged = composerImpl.changedInstance(lunaPlayerController);
                Object selectAction = composerImpl.rememberedValue();
                if (selectChanged || selectAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    selectAction = new TrackSelectionCallback(0, lunaPlayerController, selection);
                    composerImpl.updateRememberedValue(selectAction);
                }
                // The selected key is read twice; a null key, including the null-controller case,
                // passes true for the flag that pairs with the "Automático" default entry.
                PlayerScreensKt.OptionsMenu("Áudio / idioma", audioTracks, "Automático", "Este conteúdo não expõe faixas de áudio separadas.", onDefault, (kotlin.jvm.functions.Function1) selectAction, lunaPlayerController != null ? lunaPlayerController.getSelectedAudioTrackKey() : null, (lunaPlayerController != null ? lunaPlayerController.getSelectedAudioTrackKey() : null) == null, onDismiss, null, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                LunaPlayerController lunaPlayerController = controller;
                // Same null fallback as the audio menu, applied to subtitle tracks.
                List subtitleTracks = lunaPlayerController != null ? lunaPlayerController.getSubtitleTracks() : null;
                if (subtitleTracks == null) {
                    subtitleTracks = kotlin.collections.CollectionsKt.emptyList();
                }
                boolean defaultChanged = composerImpl.changedInstance(lunaPlayerController);
                Object defaultAction = composerImpl.rememberedValue();
                if (defaultChanged || defaultAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The 1 passed here, like the 0 in the audio branch, picks the action's
                    // variant for this menu.
                    defaultAction = new PlayerControlAction(1, lunaPlayerController, selection);
                    composerImpl.updateRememberedValue(defaultAction);
                }
                kotlin.jvm.functions.Function0 onDefault = (kotlin.jvm.functions.Function0) defaultAction;
                boolean selectChanged = composerImpl.changedInstance(lunaPlayerController);
                Object selectAction = composerImpl.rememberedValue();
                if (selectChanged || selectAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    selectAction = new TrackSelectionCallback(1, lunaPlayerController, selection);
                    composerImpl.updateRememberedValue(selectAction);
                }
                // With no selected subtitle key, the flag is true for the "Desligadas" default.
                PlayerScreensKt.OptionsMenu("Legendas", subtitleTracks, "Desligadas", "Nenhuma legenda disponível neste conteúdo.", onDefault, (kotlin.jvm.functions.Function1) selectAction, lunaPlayerController != null ? lunaPlayerController.getSelectedSubtitleTrackKey() : null, (lunaPlayerController != null ? lunaPlayerController.getSelectedSubtitleTrackKey() : null) == null, onDismiss, null, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = composer;
                // Same skip check as the track menus.
                if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // Aspect-ratio card at width 238 whose body is PlayerOptionsPanel mode 0. Each run
                // of this branch builds a new panel object, wraps it with optionsContent, and
                // remembers it as a composable lambda.
                PlayerScreensKt.InfoCard("Proporção de Tela", "Voltar retorna às opções", 238, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1040396927, true, optionsContent(new PlayerOptionsPanel(controller, onDismiss, this.selection, 0)), composer, 54), composer, 3510);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // Speed card at width 232 using PlayerOptionsPanel mode 1, with the same back hint
                // text as the aspect-ratio card.
                PlayerScreensKt.InfoCard("Velocidade", "Voltar retorna às opções", 232, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2103585536, true, optionsContent(new PlayerOptionsPanel(controller, onDismiss, this.selection, 1)), composer, 54), composer, 3510);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
