/*
 * Composable two-argument lambda that shows an InfoCard with a fixed title and hint and places a
 * PlayerSettingsPanel inside it. The panel receives all thirteen fields in declaration order,
 * unchanged. The constructor parameters function1, mediaItemData, clickAction and z2 become
 * onDualViewClick, secondChannel, onRecordClick and isRecording. Apart from the skip check, this
 * class only passes values through.
 */
package app.ui;

import android.content.Context;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerController;

import java.util.List;

public final class PlayerOptionsContent implements kotlin.jvm.functions.Function2 {
    public final boolean variant;
    public final List sources;
    public final LunaPlayerController player;
    public final Context context;
    public final kotlin.jvm.functions.Function0 onFavoriteClick;
    public final boolean isFavorite;
    public final kotlin.jvm.functions.Function1 onDualViewClick;
    public final MediaItemData secondChannel;
    public final kotlin.jvm.functions.Function0 onRecordClick;
    public final boolean isRecording;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final androidx.compose.runtime.MutableState panelState;
    public final androidx.compose.runtime.MutableIntState sleepTimer;

    public PlayerOptionsContent(boolean variant, List sources, LunaPlayerController player, Context context, kotlin.jvm.functions.Function0 onFavoriteClick, boolean isFavorite, kotlin.jvm.functions.Function1 function1, MediaItemData mediaItemData, kotlin.jvm.functions.Function0 clickAction, boolean z2, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState panelState, androidx.compose.runtime.MutableIntState sleepTimer) {
        this.variant = variant;
        this.sources = sources;
        this.player = player;
        this.context = context;
        this.onFavoriteClick = onFavoriteClick;
        this.isFavorite = isFavorite;
        this.onDualViewClick = function1;
        this.secondChannel = mediaItemData;
        this.onRecordClick = clickAction;
        this.isRecording = z2;
        this.focusRequester = focusRequester;
        this.panelState = panelState;
        this.sleepTimer = sleepTimer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int i = (Integer) obj2;
        androidx.compose.runtime.Composer composerImpl = composer;
        // parametersChanged is false only when the low two bits of i equal 2. For example, i = 2
        // lets the composer skip if it can, while i = 0 or 3 always runs the body.
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            // rememberComposableLambda keeps one lambda instance under key -299392439 and updates
            // its block with the new PlayerSettingsPanel on each run. Field changes therefore
            // reach the panel without the lambda being replaced.
            PlayerScreensKt.InfoCard("Opções do Player", "Voltar fecha o menu", 252, (kotlin.jvm.functions.Function3)
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-299392439, true, new PlayerSettingsPanel(this.variant, this.sources, this.player, this.context,
                            this.onFavoriteClick, this.isFavorite, this.onDualViewClick, this.secondChannel, this.onRecordClick,
                            this.isRecording, this.focusRequester, this.panelState, this.sleepTimer), composer, 54), composer, 3510);
        } else {
            // Skipping leaves the previously composed card in place.
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
