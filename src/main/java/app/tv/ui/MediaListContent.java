/*
 * Shows one list section chosen by switchIndex, passing the stored list, the click callback, the
 * first invoke argument cast to v0.k_2, and v0.q_2.I(1). Index 0 shows the platform picker, 1 and
 * 2 the channel section, and 3 or any other value the teams section.
 */
package app.tv.ui;

import java.util.List;

import app.ui.SportsHubScreens;

public final class MediaListContent implements l6.e_2 {
    public final int switchIndex;
    public final List list;
    public final l6.c_2 onItemClick;

    public MediaListContent(List l, l6.c_2 f1, int i, int i2) {
        this.switchIndex = i2;
        this.list = l;
        this.onItemClick = f1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // If o is not a v0.k_2, the cast fails before any section is shown; o1 is not read.
        v0.k_2 comp = (v0.k_2) o;
        switch (switchIndex) {
            case 0: {
                int flags = v0.q_2.I(1);
                PlatformCatalog.showPlatformPicker(list, onItemClick, comp, flags);
                break;
            }
            case 1: {
                int flags = v0.q_2.I(1);
                SportsHubScreens.channelSection(list, onItemClick, comp, flags);
                break;
            }
            case 2: {
                int flags = v0.q_2.I(1);
                SportsHubScreens.channelSection(list, onItemClick, comp, flags);
                break;
            }
            case 3: {
                int flags = v0.q_2.I(1);
                SportsHubScreens.teamsSection(list, onItemClick, comp, flags);
                break;
            }
            default: {
                int flags = v0.q_2.I(1);
                SportsHubScreens.teamsSection(list, onItemClick, comp, flags);
                break;
            }
        }
        // Every index reaches this return after its section call.
        return w5.n_2.a;
    }
}
