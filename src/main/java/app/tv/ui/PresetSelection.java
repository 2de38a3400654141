/*
 * Calls onSelect with a fixed value chosen by variant, mixing a Destination, a string and ints, so
 * onSelect must accept all of those types.
 */
package app.tv.ui;

import app.screen.Destination;

public final class PresetSelection implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final kotlin.jvm.functions.Function1 onSelect;
    public PresetSelection(kotlin.jvm.functions.Function1 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                onSelect.invoke(Destination.SETTINGS);
                return kotlin.Unit.INSTANCE;
            case 1:
                onSelect.invoke("0");
                return kotlin.Unit.INSTANCE;
            // Covers variant 2 and every unlisted value and, like variant 3, passes 2; variant 4
            // passes 3 and variant 5 passes 1.
            default:
                onSelect.invoke(2);
                return kotlin.Unit.INSTANCE;
            case 3:
                onSelect.invoke(2);
                return kotlin.Unit.INSTANCE;
            case 4:
                onSelect.invoke(3);
                return kotlin.Unit.INSTANCE;
            case 5:
                onSelect.invoke(1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
