/*
 * Stores the arguments of one of five UI calls and replays them when invoked, using the first
 * argument as the v0.k_2 target. kind picks the call: 0 is ScreenComponentsKt.TextOptionButton, 1
 * is ChannelScreenKt.StationFavoriteButton, 2 is ChannelScreenKt.SearchScreen, 3 is
 * SettingsScreen.SwitchRow and any other value is SportsHubScreens.filterChip. subject and extra
 * are untyped and are cast per kind inside invoke, so the constructor that builds an instance must
 * pair kind with matching types. selected and onClick are passed on unchanged in every case.
 */
package app.tv.ui;

import app.screen.BrowseState;
import app.ui.ChannelScreenKt;
import app.ui.SettingsScreen;
import app.ui.SportsHubScreens;
import com.cyratra.tv.radio.RadioStation;

public final class ScreenContent implements l6.e_2 {

    /**
     * Selects the branch of invoke, and with it the runtime types that subject and extra must
     * have.
     */
    public final int kind;

    /**
     * The first argument of the chosen call: a String for kinds 0 and 3 and the default, a
     * RadioStation for 1, and a BrowseState for 2.
     */
    public final Object subject;

    public final boolean selected;

    public final l6.a_2 onClick;

    /**
     * Cast per kind to a modifier, a second action, a callback, a subtitle String or an icon; a
     * value of the wrong type throws ClassCastException in invoke.
     */
    public final Object extra;

    /**
     * ORed with 1 before it is passed through v0.q_2.I; for example, 6 becomes 7.
     */
    public final int changed;

    public ScreenContent(Object subject, boolean selected, l6.a_2 onClick, Object extra, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.selected = selected;
        this.onClick = onClick;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts obj to v0.k_2 and obj2 to Integer without using the Integer's value, so
        // a null obj2 throws NullPointerException.
        switch (this.kind) {
            case 0: {
                String title = (String) this.subject;
                m1.q_2 modifier = (m1.q_2) this.extra;
                v0.k_2 composer = (v0.k_2) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = v0.q_2.I(this.changed | 1);
                ScreenComponentsKt.TextOptionButton(title, this.selected, this.onClick, modifier, composer, updatedChanged);
                return w5.n_2.a;
            }
            case 1: {
                RadioStation station = (RadioStation) this.subject;
                l6.a_2 secondAction = (l6.a_2) this.extra;
                v0.k_2 composer = (v0.k_2) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = v0.q_2.I(this.changed | 1);
                ChannelScreenKt.StationFavoriteButton(station, this.selected, this.onClick, secondAction, composer, updatedChanged);
                return w5.n_2.a;
            }
            case 2: {
                BrowseState browseState = (BrowseState) this.subject;
                l6.c_2 callback = (l6.c_2) this.extra;
                v0.k_2 composer = (v0.k_2) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = v0.q_2.I(this.changed | 1);
                ChannelScreenKt.SearchScreen(browseState, this.selected, this.onClick, callback, composer, updatedChanged);
                return w5.n_2.a;
            }
            case 3: {
                String title = (String) this.subject;
                String subtitle = (String) this.extra;
                v0.k_2 composer = (v0.k_2) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = v0.q_2.I(this.changed | 1);
                SettingsScreen.SwitchRow(title, subtitle, this.selected, this.onClick, composer, updatedChanged);
                return w5.n_2.a;
            }
            default: {
                String title = (String) this.subject;
                z1.f_2 icon = (z1.f_2) this.extra;
                v0.k_2 composer = (v0.k_2) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = v0.q_2.I(this.changed | 1);
                SportsHubScreens.filterChip(title, icon, this.selected, this.onClick, composer, updatedChanged);
                return w5.n_2.a;
            }
        }
    }

    /**
     * Serves callers whose subject is a String; it takes extra before selected and onClick and
     * otherwise fills the same fields.
     */
    public ScreenContent(String subject, Object extra, boolean selected, l6.a_2 onClick, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }
}
