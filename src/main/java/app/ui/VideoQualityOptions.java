/*
 * Compose lambda called with a scope, the composer and the changed flags. It draws the options of
 * the video quality menu. With showSources it emits one MenuOption per source and hands the chosen
 * one to onSelectSource. Otherwise it emits Auto and then one option per video track, and tells
 * controller which track to use. Every click ends by setting menuState to null.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerController;
import com.cyratra.tv.player.LunaTrackOption;

import java.util.List;

/**
 * Corpo do cartão "Qualidade do vídeo" (PlayerMenuContent, tipo 0). Com várias fontes do canal ao
 * vivo, lista as fontes (a atual marcada); senão, "Auto" e as qualidades de vídeo do controlador.
 * Escolher fecha o menu. Só a primeira entrada recebe o focusRequester do menu.
 */
public final class VideoQualityOptions implements kotlin.jvm.functions.Function3 {
    public final boolean showSources;
    public final List sources;
    public final String currentId;
    public final kotlin.jvm.functions.Function1 onSelectSource;
    /**
     * Entries are cast to LunaTrackOption as they are drawn; controller may be null, and each use
     * of it checks for that first.
     */
    public final List videoTracks;
    public final LunaPlayerController controller;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final androidx.compose.runtime.MutableState menuState;

    public VideoQualityOptions(boolean showSources, List sources, String currentId, kotlin.jvm.functions.Function1 onSelectSource, List videoTracks, LunaPlayerController controller, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState menuState) {
        this.showSources = showSources;
        this.sources = sources;
        this.currentId = currentId;
        this.onSelectSource = onSelectSource;
        this.videoTracks = videoTracks;
        this.controller = controller;
        this.focusRequester = focusRequester;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // Lets Compose skip the body when bits 0 and 4 of changed report no parameter change and
        // the composer allows skipping; the group is then closed with the earlier output kept.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // Built once and passed only to the first row drawn, either the first source or Auto, so a
        // focus request on the menu lands there.
        androidx.compose.ui.Modifier first = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion, focusRequester);
        if (showSources) {
            for (int i = 0; i < sources.size(); i++) {
                MediaItemData source = (MediaItemData) sources.get(i);
                // Each lambda captures its own source, so a click reports the entry that row was
                // drawn for before menuState is cleared.
                kotlin.jvm.functions.Function0 onClick = () -> {
                    onSelectSource.invoke(source);
                    menuState.setValue(null);
                    return kotlin.Unit.INSTANCE;
                };
                // A movable group keyed by source id keeps each row's state with its source when
                // the list reorders; the group keys -1 and -2 keep the two loops apart.
                composer.startMovableGroup(-1, source.getId());
                PlayerScreensKt.MenuOption(source.getName(), onClick, i == 0 ? first : androidx.compose.ui.Modifier.Companion, source.getId().equals(currentId), composer, 0, 0);
                composer.endMovableGroup();
            }
        } else {
            kotlin.jvm.functions.Function0 onAuto = () -> {
                // selectVideoTrack(null) is how automatic quality is requested; without a
                // controller the click only clears menuState.
                if (controller != null) controller.selectVideoTrack(null);
                menuState.setValue(null);
                return kotlin.Unit.INSTANCE;
            };
            // Auto is marked when there is no controller or no track key is selected, so with a
            // null controller Auto is marked and no track row is.
            PlayerScreensKt.MenuOption("Auto", onAuto, first, controller == null || controller.getSelectedVideoTrackKey() == null, composer, 0, 0);
            for (Object item : videoTracks) {
                LunaTrackOption track = (LunaTrackOption) item;
                kotlin.jvm.functions.Function0 onClick = () -> {
                    if (controller != null) controller.selectVideoTrack(track);
                    menuState.setValue(null);
                    return kotlin.Unit.INSTANCE;
                };
                composer.startMovableGroup(-2, track.getKey());
                // A track is marked when its key equals the controller's selected key; a null
                // selected key matches no track, because equals(null) is false.
                PlayerScreensKt.MenuOption(track.getLabel(), onClick, androidx.compose.ui.Modifier.Companion, controller != null && track.getKey().equals(controller.getSelectedVideoTrackKey()), composer, 0, 0);
                composer.endMovableGroup();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
