package app.ui;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlaybackRegistry;
import com.cyratra.tv.player.LunaPlayerController;
import app.screen.HomeViewModel;

/**
 * Ação de clique sobre um item de média.
 *
 * action = 0  →  Se existir um leitor no estado, entrega-o ao registo de
 *             reprodução para o item e depois abre o item com
 *             viewModel.playLiveChannel(item).
 *
 * restantes   →  Guarda no estado o resultado de viewModel.favoriteItem(item).
 */
public final class PlayerActionLambda implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final HomeViewModel viewModel;
    public final MediaItemData item;
    public final androidx.compose.runtime.MutableState state;

    public PlayerActionLambda(HomeViewModel vm, MediaItemData item, androidx.compose.runtime.MutableState state, int action) {
        this.action = action;
        this.viewModel = vm;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Action 1 and every other value behave the same: both toggle the favourite and store the
        // result in state.
        switch (this.action) {
            case 0: {
                // For action 0 the state must hold a LunaPlayerController or null. A Boolean
                // stored there by a favourite toggle would fail this cast.
                LunaPlayerController data = (LunaPlayerController) state.getValue();
                if (data != null) {
                    // ✅ FORÇA A IDENTIFICAÇÃO DO CANAL ANTES DE TROCAR A CHAVE
                    LunaPlaybackRegistry.INSTANCE.prepareHandoff(item.getId(), data);
                }
                // This runs even when no player is present; only the handoff is skipped.
                viewModel.playLiveChannel(item);
                break;
            }
            case 1: {
                Boolean result = viewModel.favoriteItem(item);
                state.setValue(result);
                break;
            }
            default: {
                Boolean result = viewModel.favoriteItem(item);
                state.setValue(result);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
