/*
 * Restart content for SubtitlePreview that replays the four stored subtitle settings (size, font
 * color, background color and edge style) into it.
 */
package app.ui;

public final class QuadIntContent implements l6.Function2 {

    public final int fontSize;

    public final int fontColor;

    public final int backgroundColor;

    public final int edgeStyle;

    public QuadIntContent(int fontSize, int fontColor, int backgroundColor, int edgeStyle, int changed) {
        this.fontSize = fontSize;
        this.fontColor = fontColor;
        this.backgroundColor = backgroundColor;
        this.edgeStyle = edgeStyle;
    }

    @Override // l6.Function2
    public final Object invoke(Object obj, Object obj2) {
        v0.Composer composer = (v0.Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed value is cast but not used; v0.q_2.I(1) supplies the flags instead.
        int updatedFlags = v0.q_2.I(1);
        SettingsScreen.SubtitlePreview(this.fontSize, this.fontColor, this.backgroundColor, this.edgeStyle, composer, updatedFlags);
        return w5.Unit.a;
    }
}
