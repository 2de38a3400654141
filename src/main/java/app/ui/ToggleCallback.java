/*
 * Draw callback that forwards its draw scope to VisualizerPresets.drawPreset, together with the
 * stored flag, scale and index.
 */
package app.ui;

public final class ToggleCallback implements l6.c_2 {
    public final boolean flag;
    public final float scale;
    public final int index;

    public ToggleCallback(boolean flag, float scale, int index) {
        this.flag = flag;
        this.scale = scale;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1) {
        int index = this.index;
        // The argument must be a v1.e_2, or the cast fails before anything is drawn.
        v1.e_2 drawScope = (v1.e_2) p1;
        VisualizerPresets.drawPreset(this.flag, this.scale, index, drawScope);
        return w5.n_2.a;
    }
}
