/*
 * Reads the list element at a numeric position, discards it and returns null. All five kind
 * branches do exactly this.
 */
package app.ui;

import java.util.List;

public final class ListItemAccessor implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final List items;

    public ListItemAccessor(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        // The position must lie within the list, or get throws IndexOutOfBoundsException, and a
        // non-Number argument fails the cast. These checks are the call's only effect.
        switch (kind) {
            default:
                int position = ((Number) p1).intValue();
                this.items.get(position);
                return null;
            case 1:
                position = ((Number) p1).intValue();
                this.items.get(position);
                return null;
            case 2:
                position = ((Number) p1).intValue();
                this.items.get(position);
                return null;
            case 3:
                position = ((Number) p1).intValue();
                this.items.get(position);
                return null;
            case 4:
                position = ((Number) p1).intValue();
                this.items.get(position);
                return null;
        }
    }
}
