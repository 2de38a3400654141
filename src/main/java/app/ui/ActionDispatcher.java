/*
 * Renders one settings or channel card per call, picked by the branchIndex fixed at construction.
 * 0 draws a status label from a String, 1 a theme card, 2 an accent toggle card, and every other
 * index a font toggle card. The payload, flag and callback go unchanged to the chosen composable
 * along with the first invoke argument. The payload's runtime type must therefore match the
 * branch, or its cast throws ClassCastException.
 */
package app.ui;

import app.data.sports.ColorPreset;
import app.data.sports.FontPreset;
import app.data.sports.ThemePreset;

public final class ActionDispatcher implements l6.e_2 {

    public final l6.a_2 callback;
    public final Object payload;
    public final boolean flag;
    /**
     * Selects the switch arm in invoke; any value other than 0, 1 or 2 falls to the FontPreset
     * arm.
     */
    public final int branchIndex;

    public ActionDispatcher(Object data, boolean isActive, l6.a_2 action, int unused, int index) {
        this.branchIndex = index;
        this.payload = data;
        this.flag = isActive;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.branchIndex) {
            case 0:
                v0.k_2 comp = (v0.k_2) param1;
                ((Integer) param2).getClass();
                String label = (String) this.payload;
                boolean state = this.flag;
                l6.a_2 click = this.callback;
                ChannelScreenKt.drawStatusLabel(label, state, click, comp, v0.q_2.I(1));
                break;
                
            case 1:
                comp = (v0.k_2) param1;
                ((Integer) param2).getClass();
                ThemePreset theme = (ThemePreset) this.payload;
                boolean preview = this.flag;
                l6.a_2 select = this.callback;
                SettingsScreen.ThemeCard(theme, preview, select, comp, v0.q_2.I(1));
                break;
                
            case 2:
                comp = (v0.k_2) param1;
                ((Integer) param2).getClass();
                ColorPreset themeColor = (ColorPreset) this.payload;
                boolean isColored = this.flag;
                l6.a_2 onToggle = this.callback;
                SettingsScreen.AccentToggleCard(themeColor, isColored, onToggle, comp, v0.q_2.I(1));
                break;
                
            default:
                comp = (v0.k_2) param1;
                ((Integer) param2).getClass();
                FontPreset font = (FontPreset) this.payload;
                boolean active = this.flag;
                l6.a_2 toggle = this.callback;
                SettingsScreen.ToggleCard(font, active, toggle, comp, v0.q_2.I(1));
                break;
        }
        return w5.n_2.a;
    }
}
