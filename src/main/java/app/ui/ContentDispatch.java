/*
 * Replays one of two history composables with stored arguments. Kind 0 calls
 * PlayerScreens.HistoryList and any other kind calls PlayerScreens.HistorySection. Each call gets
 * the items, the item content, the theme, the composer received by invoke and the stored flags.
 */
package app.ui;

import java.util.List;

public final class ContentDispatch implements l6.e_2 {
    public final int kind;
    public final List items;
    public final l6.c_2 itemContent;
    public final r1.u_2 theme;
    /**
     * Bit 0 of these stored flags is always set before they are passed on through v0.q_2.I.
     */
    public final int changedFlags;

    public ContentDispatch(List items, l6.c_2 itemContent, r1.u_2 theme, int changedFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.itemContent = itemContent;
        this.theme = theme;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        v0.k_2 composer = (v0.k_2) p1;
        Integer flags = (Integer) p2;
        switch (kind) {
            case 0:
                {
                    // The incoming flags are unboxed and otherwise ignored; the forwarded flags
                    // come from the stored field.
                    flags.intValue();
                    int updated = v0.q_2.I(changedFlags | 1);
                    PlayerScreens.HistoryList(
                            this.items,
                            this.itemContent,
                            this.theme,
                            composer,
                            updated
                    );
                    break;
                }
            default:
                {
                    // As in kind 0, the incoming flags play no part; getClass only throws
                    // NullPointerException if they are absent.
                    flags.getClass();
                    int updated = v0.q_2.I(changedFlags | 1);
                    PlayerScreens.HistorySection(
                            this.items,
                            this.itemContent,
                            this.theme,
                            composer,
                            updated
                    );
                    break;
                }
        }
        return w5.n_2.a;
    }
}
