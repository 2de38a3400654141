/*
 * Replays one VisualizerPresets.PresetVisualizer call with the stored preset, level and selected
 * flag and the composer given to invoke.
 */
package app.ui;

public final class ThemedBoxContent implements l6.e_2 {
    public final int preset;
    public final float level;
    public final boolean selected;

    public ThemedBoxContent(int preset, float level, boolean selected, int changed) {
        this.preset = preset;
        this.level = level;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        ((Integer) obj2).getClass();
        // The last argument always comes from the constant 1 run through v0.q_2.I.
        int m = v0.q_2.I(1);
        VisualizerPresets.PresetVisualizer(preset, level, selected, composer, m);
        return w5.n_2.a;
    }
}
