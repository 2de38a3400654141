package app.tv.ui;

import app.screen.Destination;

public final class PresetSelection implements l6.a_2 {

    public final int variant;
    public final l6.c_2 onSelect;
    public PresetSelection(l6.c_2 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Each variant passes a fixed value to onSelect. Variants 2 and 3 and any unlisted value
        // all pass 2. Where the default label sits among the cases does not affect matching.
        switch (variant) {
            case 0:
                onSelect.invoke(Destination.SETTINGS);
                return w5.n_2.a;
            case 1:
                onSelect.invoke("0");
                return w5.n_2.a;
            default:
                onSelect.invoke(2);
                return w5.n_2.a;
            case 3:
                onSelect.invoke(2);
                return w5.n_2.a;
            case 4:
                onSelect.invoke(3);
                return w5.n_2.a;
            case 5:
                onSelect.invoke(1);
                return w5.n_2.a;
        }
    }
}
