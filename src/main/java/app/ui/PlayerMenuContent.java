/*
 * Composable body with three variants picked by kind, which each constructor fixes: 0 shows the
 * video-quality InfoCard, 1 shows ChannelScreenKt.SeriesCategoryList, and 2 shows
 * SportsHubScreensKt.liveEventsSection. The fields target, state and options are typed Object.
 * invoke casts them back to what the matching constructor stored, so each branch must only read
 * the fields in the way its own constructor set them.
 */
package app.ui;

import app.screen.HomeViewModel;
import com.cyratra.tv.player.LunaPlayerController;

import java.util.List;
import java.util.Map;

public final class PlayerMenuContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0, 1 or 2, set by the constructor used; any value other than 0 and 1 reaches the live-events
     * branch.
     */
    public final int kind;
    /**
     * Controller for kind 0, view model for kind 1, map for kind 2.
     */
    public final Object target;
    public final boolean enabled;
    public final java.util.List tracks;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final String label;
    /**
     * FocusRequester for kinds 0 and 1, event-click Function1 for kind 2.
     */
    public final Object state;
    /**
     * MutableState for kind 0, Function0 click action for kinds 1 and 2.
     */
    public final Object options;

    public PlayerMenuContent(LunaPlayerController target, boolean enabled, java.util.List tracks, kotlin.jvm.functions.Function1 onSelect, String label, androidx.compose.ui.focus.FocusRequester state, androidx.compose.runtime.MutableState options) {
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
        this.tracks = tracks;
        this.onSelect = onSelect;
        this.label = label;
        this.state = state;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LunaPlayerController lunaPlayerController = (LunaPlayerController) target;
                androidx.compose.ui.focus.FocusRequester focusNode = (androidx.compose.ui.focus.FocusRequester) state;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) options;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = composer;
                // When the composer reports nothing to redo, the whole card is skipped before the
                // track list is read.
                if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // A null controller or a null track list both fall back to kotlin.collections.CollectionsKt.emptyList().
                List videoTracks = lunaPlayerController != null ? lunaPlayerController.getVideoTracks() : null;
                if (videoTracks == null) {
                    videoTracks = kotlin.collections.CollectionsKt.emptyList();
                }
                // Options are selectable only when enabled is set, there is more than one track
                // and onSelect is non-null; a single track, for example, makes that flag false.
                // The card width is 264.
                PlayerScreensKt.InfoCard("Qualidade do vídeo", "Voltar fecha o menu", 264, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2145798396, true, new VideoQualityOptions(enabled && tracks.size() > 1 && this.onSelect != null, tracks, label, onSelect, videoTracks, lunaPlayerController, focusNode, mutableState), composer, 54), composer, 3510);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                HomeViewModel browseState = (HomeViewModel) target;
                androidx.compose.ui.focus.FocusRequester focusNode = (androidx.compose.ui.focus.FocusRequester) state;
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) options;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Passes a fixed flag set through updateChangedFlags.
                ChannelScreenKt.SeriesCategoryList(label, tracks, browseState, enabled, onSelect, focusNode, clickAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1573383));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Map map = (Map) target;
                kotlin.jvm.functions.Function1 onEventClick = (kotlin.jvm.functions.Function1) state;
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) options;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                SportsHubScreensKt.liveEventsSection(tracks, enabled, label, onSelect, map, onEventClick, clickAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1575937));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 constructor: target is the HomeViewModel, state the focus requester and options the
     * click action, all cast back in invoke.
     */
    public PlayerMenuContent(String label, java.util.List tracks, HomeViewModel target, boolean enabled, kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.focus.FocusRequester state, kotlin.jvm.functions.Function0 options, int changed) {
        this.kind = 1;
        this.label = label;
        this.tracks = tracks;
        this.target = target;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.state = state;
        this.options = options;
    }

    /**
     * Kind 2 constructor: target holds the map, state the event-click callback and options the
     * click action.
     */
    public PlayerMenuContent(java.util.List tracks, boolean enabled, String label, kotlin.jvm.functions.Function1 onSelect, Map target, kotlin.jvm.functions.Function1 state, kotlin.jvm.functions.Function0 options, int changed) {
        this.kind = 2;
        this.tracks = tracks;
        this.enabled = enabled;
        this.label = label;
        this.onSelect = onSelect;
        this.target = target;
        this.state = state;
        this.options = options;
    }
}
