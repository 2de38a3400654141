/*
 * Restart content for PositionLabel that replays the stored row and column into it.
 */
package app.ui;

public final class RowColumnContent implements l6.Function2 {

    public final int row;

    public final int column;

    public RowColumnContent(int row, int column, int changed) {
        this.row = row;
        this.column = column;
    }

    @Override // l6.Function2
    public final Object invoke(Object p1, Object p2) {
        v0.Composer composer = (v0.Composer) p1;
        ((Integer) p2).getClass();
        // The changed value from p2 is only cast; the flags come from v0.q_2.I(49).
        int updatedFlags = v0.q_2.I(49);
        ChannelScreenKt.PositionLabel(this.row, this.column, composer, updatedFlags);
        return w5.Unit.a;
    }
}
