/*
 * Re-invokes PlayerScreens.ProgramInfoPanel with the values captured at construction. These are
 * the item, index, entries, focus id, four booleans, theme, seven callbacks and modifier. The
 * composer passed to invoke and two flag values built from columns and rows are added at the end.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

import java.util.List;

public final class MediaRowContent implements l6.e_2 {
    public final MediaItemData item;
    public final int index;
    public final List entries;
    public final long focusId;
    public final boolean isSelected;
    public final boolean isFocused;
    public final boolean isEnabled;
    public final boolean isLive;
    public final r1.u_2 theme;
    public final l6.a_2 onClick;
    public final l6.a_2 onLongClick;
    public final l6.a_2 onFocus;
    public final l6.a_2 onBlur;
    public final l6.a_2 onKey;
    public final l6.a_2 onScroll;
    public final l6.a_2 onHover;
    public final m1.q_2 modifier;
    /**
     * Despite their names, columns and rows are used only as the two flag values given to
     * ProgramInfoPanel, each after going through v0.q_2.I.
     */
    public final int columns;
    public final int rows;

    public MediaRowContent(
            MediaItemData item,
            int index,
            List entries,
            long focusId,
            boolean isSelected,
            boolean isFocused,
            boolean isEnabled,
            boolean isLive,
            r1.u_2 theme,
            l6.a_2 onClick,
            l6.a_2 onLongClick,
            l6.a_2 onFocus,
            l6.a_2 onBlur,
            l6.a_2 onKey,
            l6.a_2 onScroll,
            l6.a_2 onHover,
            m1.q_2 modifier,
            int columns,
            int rows
    ) {
        this.item = item;
        this.index = index;
        this.entries = entries;
        this.focusId = focusId;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.isEnabled = isEnabled;
        this.isLive = isLive;
        this.theme = theme;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onKey = onKey;
        this.onScroll = onScroll;
        this.onHover = onHover;
        this.modifier = modifier;
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        v0.k_2 composer = (v0.k_2) p1;
        ((Integer) p2).getClass();
        int changedFlags = v0.q_2.I(this.columns | 1);
        int changedFlags1 = v0.q_2.I(this.rows);
        // The arguments follow the constructor's order, then the composer and the two converted
        // values. The incoming p2 flags are only null-checked and play no part here.
        PlayerScreens.ProgramInfoPanel(
                this.item,
                this.index,
                this.entries,
                this.focusId,
                this.isSelected,
                this.isFocused,
                this.isEnabled,
                this.isLive,
                this.theme,
                this.onClick,
                this.onLongClick,
                this.onFocus,
                this.onBlur,
                this.onKey,
                this.onScroll,
                this.onHover,
                this.modifier,
                composer,
                changedFlags,
                changedFlags1
        );
        return w5.n_2.a;
    }
}
