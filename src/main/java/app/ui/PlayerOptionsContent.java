package app.ui;

import android.content.Context;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerController;

import java.util.List;

/**
 * Wraps the settings panel in an InfoCard.
 */
public final class PlayerOptionsContent implements l6.e_2 {
    public final boolean variant;
    public final List sources;
    public final LunaPlayerController player;
    public final Context context;
    public final l6.a_2 onFavoriteClick;
    public final boolean isFavorite;
    public final l6.c_2 onDualViewClick;
    public final MediaItemData secondChannel;
    public final l6.a_2 onRecordClick;
    public final boolean isRecording;
    public final r1.u_2 focusRequester;
    public final v0.z0_2 panelState;
    public final v0.x0_2 sleepTimer;

    public PlayerOptionsContent(boolean variant, List sources, LunaPlayerController player, Context context, l6.a_2 onFavoriteClick, boolean isFavorite, l6.c_2 function1, MediaItemData mediaItemData, l6.a_2 clickAction, boolean z2, r1.u_2 focusRequester, v0.z0_2 panelState, v0.x0_2 sleepTimer) {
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
        v0.k_2 composer = (v0.k_2) obj;
        int i = (Integer) obj2;
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        // Only the low two bits are tested here, because no selected argument is folded in, unlike
        // the three-argument contents.
        if (composerImpl.U(i & 1, (i & 3) != 2)) {
            // All thirteen captured values are passed through in constructor order.
            // PlayerSettingsPanelContent must take them in exactly this sequence.
            PlayerScreens.InfoCard("Opções do Player", "Voltar fecha o menu", 252,
                    g1.o_2.d(-299392439, new PlayerSettingsPanelContent(this.variant, this.sources, this.player, this.context,
                            this.onFavoriteClick, this.isFavorite, this.onDualViewClick, this.secondChannel, this.onRecordClick,
                            this.isRecording, this.focusRequester, this.panelState, this.sleepTimer), composer), composer, 3510);
        } else {
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
