/*
 * Clears a boolean state and then calls VisualizerPresets.shiftPreset with the two stored index
 * states. Kind 0 passes 1 and every other kind passes -1.
 */
package app.ui;

public final class ResetFlagAction implements l6.a_2 {
    public final int kind;
    public final v0.z0_2 flag;
    public final v0.x0_2 first;
    public final v0.x0_2 second;

    public ResetFlagAction(v0.z0_2 flag, v0.x0_2 first, v0.x0_2 second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Boolean value = Boolean.FALSE;
                    // The flag is set to false before the shift in both branches, so shiftPreset
                    // always runs with it already false.
                    this.flag.setValue(value);
                    VisualizerPresets.shiftPreset(1, this.first, this.second);
                    break;
                }
            default:
                {
                    Boolean value = Boolean.FALSE;
                    this.flag.setValue(value);
                    VisualizerPresets.shiftPreset(-1, this.first, this.second);
                    break;
                }
        }
        return w5.n_2.a;
    }
}
