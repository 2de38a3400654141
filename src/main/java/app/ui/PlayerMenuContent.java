package app.ui;

import app.screen.BrowseState;
import com.cyratra.tv.player.LunaPlayerController;

import java.util.List;
import java.util.Map;

/**
 * One class, three layouts chosen by constructor: kind 0 video quality, 1 series categories, 2
 * live events. target, state and options are cast differently per kind.
 */
public final class PlayerMenuContent implements l6.e_2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final java.util.List tracks;
    public final l6.c_2 onSelect;
    public final String label;
    public final Object state;
    public final Object options;

    public PlayerMenuContent(LunaPlayerController target, boolean enabled, java.util.List tracks, l6.c_2 onSelect, String label, r1.u_2 state, v0.z0_2 options) {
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
                r1.u_2 focusNode = (r1.u_2) state;
                v0.z0_2 mutableState = (v0.z0_2) options;
                v0.k_2 composer = (v0.k_2) composerArg;
                int changed = (Integer) changedArg;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                // Skips emitting when U returns false; the second argument is false only when the
                // low two bits equal 2.
                if (!composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    composerImpl.X();
                    return w5.n_2.a;
                }
                // A null controller or a null track list both fall back to x5.t_2.d.
                List videoTracks = lunaPlayerController != null ? lunaPlayerController.getVideoTracks() : null;
                if (videoTracks == null) {
                    videoTracks = x5.t_2.d;
                }
                // Choices are interactive only when enabled, there are at least two tracks and
                // onSelect is non-null. A single track renders read-only.
                PlayerScreens.InfoCard("Qualidade do vídeo", "Voltar fecha o menu", 264, g1.o_2.d(2145798396, new VideoQualityOptions(enabled && tracks.size() > 1 && this.onSelect != null, tracks, label, onSelect, videoTracks, lunaPlayerController, focusNode, mutableState), composer), composer, 3510);
                return w5.n_2.a;
            }
            case 1: {
                BrowseState browseState = (BrowseState) target;
                r1.u_2 focusNode = (r1.u_2) state;
                l6.a_2 clickAction = (l6.a_2) options;
                v0.k_2 composer = (v0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                ChannelScreenKt.SeriesCategoryList(label, tracks, browseState, enabled, onSelect, focusNode, clickAction, composer, v0.q_2.I(1573383));
                return w5.n_2.a;
            }
            default: {
                Map map = (Map) target;
                l6.c_2 onEventClick = (l6.c_2) state;
                l6.a_2 clickAction = (l6.a_2) options;
                v0.k_2 composer = (v0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                // As in kind 1, changedArg is discarded and a fixed value goes through I.
                SportsHubScreens.liveEventsSection(tracks, enabled, label, onSelect, map, onEventClick, clickAction, composer, v0.q_2.I(1575937));
                return w5.n_2.a;
            }
        }
    }

    public PlayerMenuContent(String label, java.util.List tracks, BrowseState target, boolean enabled, l6.c_2 onSelect, r1.u_2 state, l6.a_2 options, int changed) {
        this.kind = 1;
        this.label = label;
        this.tracks = tracks;
        this.target = target;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.state = state;
        this.options = options;
    }

    public PlayerMenuContent(java.util.List tracks, boolean enabled, String label, l6.c_2 onSelect, Map target, l6.c_2 state, l6.a_2 options, int changed) {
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
