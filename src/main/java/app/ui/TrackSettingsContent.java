package app.ui;

import com.cyratra.tv.player.LunaPlayerController;
import java.util.List;

/**
 * kind 0 is the audio menu, 1 subtitles, 2 the aspect ratio card, and any other value the speed
 * card.
 */
public final class TrackSettingsContent implements l6.e_2 {
    public final int kind;
    public final LunaPlayerController controller;
    public final r1.u_2 onDismiss;
    public final v0.z0_2 selection;

    public TrackSettingsContent(LunaPlayerController lunaPlayerController, r1.u_2 focusNode, v0.z0_2 selection, int kind) {
        this.kind = kind;
        this.controller = lunaPlayerController;
        this.onDismiss = focusNode;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                v0.k_2 composer = (v0.k_2) composerArg;
                int changed = (Integer) changedArg;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (!composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    composerImpl.X();
                    return w5.n_2.a;
                }
                LunaPlayerController lunaPlayerController = controller;
                // A null controller or null audio list falls back to x5.t_2.d.
                List audioTracks = lunaPlayerController != null ? lunaPlayerController.getAudioTracks() : null;
                if (audioTracks == null) {
                    audioTracks = x5.t_2.d;
                }
                // Both remembered actions compare only the controller via j. A different selection
                // with the same controller keeps the earlier actions.
                boolean defaultChanged = composerImpl.j(lunaPlayerController);
                Object defaultAction = composerImpl.R();
                if (defaultChanged || defaultAction == v0.j_2.a) {
                    defaultAction = new TrackDefaultAction(0, lunaPlayerController, selection);
                    composerImpl.m0(defaultAction);
                }
                l6.a_2 onDefault = (l6.a_2) defaultAction;
                boolean selectChanged = composerImpl.j(lunaPlayerController);
                Object selectAction = composerImpl.R();
                if (selectChanged || selectAction == v0.j_2.a) {
                    selectAction = new TrackSelectAction(0, lunaPlayerController, selection);
                    composerImpl.m0(selectAction);
                }
                // A null selected key, including a null controller, marks the default "Automático"
                // entry as selected.
                PlayerScreens.OptionsMenu("Áudio / idioma", audioTracks, "Automático", "Este conteúdo não expõe faixas de áudio separadas.", onDefault, (l6.c_2) selectAction, lunaPlayerController != null ? lunaPlayerController.getSelectedAudioTrackKey() : null, (lunaPlayerController != null ? lunaPlayerController.getSelectedAudioTrackKey() : null) == null, onDismiss, null, composer, 805334406);
                return w5.n_2.a;
            }
            case 1: {
                v0.k_2 composer = (v0.k_2) composerArg;
                int changed = (Integer) changedArg;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (!composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    composerImpl.X();
                    return w5.n_2.a;
                }
                LunaPlayerController lunaPlayerController = controller;
                // The subtitle menu follows the same fallback and remember rules as audio.
                List subtitleTracks = lunaPlayerController != null ? lunaPlayerController.getSubtitleTracks() : null;
                if (subtitleTracks == null) {
                    subtitleTracks = x5.t_2.d;
                }
                boolean defaultChanged = composerImpl.j(lunaPlayerController);
                Object defaultAction = composerImpl.R();
                if (defaultChanged || defaultAction == v0.j_2.a) {
                    defaultAction = new TrackDefaultAction(1, lunaPlayerController, selection);
                    composerImpl.m0(defaultAction);
                }
                l6.a_2 onDefault = (l6.a_2) defaultAction;
                boolean selectChanged = composerImpl.j(lunaPlayerController);
                Object selectAction = composerImpl.R();
                if (selectChanged || selectAction == v0.j_2.a) {
                    selectAction = new TrackSelectAction(1, lunaPlayerController, selection);
                    composerImpl.m0(selectAction);
                }
                // Here a null subtitle key marks "Desligadas" as selected.
                PlayerScreens.OptionsMenu("Legendas", subtitleTracks, "Desligadas", "Nenhuma legenda disponível neste conteúdo.", onDefault, (l6.c_2) selectAction, lunaPlayerController != null ? lunaPlayerController.getSelectedSubtitleTrackKey() : null, (lunaPlayerController != null ? lunaPlayerController.getSelectedSubtitleTrackKey() : null) == null, onDismiss, null, composer, 805334406);
                return w5.n_2.a;
            }
            case 2: {
                v0.k_2 composer = (v0.k_2) composerArg;
                int changed = (Integer) changedArg;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (!composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    composerImpl.X();
                    return w5.n_2.a;
                }
                // Aspect ratio uses width 238 and PlaybackOptionsContent mode 0; speed uses width
                // 232 and mode 1.
                PlayerScreens.InfoCard("Proporção de Tela", "Voltar retorna às opções", 238, g1.o_2.d(1040396927, new PlaybackOptionsContent(controller, onDismiss, this.selection, 0), composer), composer, 3510);
                return w5.n_2.a;
            }
            default: {
                v0.k_2 composer = (v0.k_2) composerArg;
                int changed = (Integer) changedArg;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (!composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    composerImpl.X();
                    return w5.n_2.a;
                }
                PlayerScreens.InfoCard("Velocidade", "Voltar retorna às opções", 232, g1.o_2.d(2103585536, new PlaybackOptionsContent(controller, onDismiss, this.selection, 1), composer), composer, 3510);
                return w5.n_2.a;
            }
        }
    }
}
