/*
 * Holds the arguments of a sidebar draw: the current destination, a selection callback, a
 * modifier, a title and the channel, movie and series counts. invoke forwards all of them, with
 * the composer, to SidebarKt.drawSidebar.
 */
package app.tv.ui;

import app.screen.Destination;

public final class SectionRowLambda implements l6.Function2 {

    public final Destination destination;

    public final l6.Function1 onSelect;

    public final app.tv.tasks.Modifier modifier;

    public final String title;

    public final int channelCount;

    public final int movieCount;

    public final int seriesCount;

    /**
     * Changed bitmask from the creator of this lambda; it stands in for the second invoke
     * argument, which is only type-checked.
     */
    public final int changedFlags;

    public SectionRowLambda(Destination destination, l6.Function1 onSelect, app.tv.tasks.Modifier modifier, String title, int channelCount, int movieCount, int seriesCount, int changedFlags) {
        this.destination = destination;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.title = title;
        this.channelCount = channelCount;
        this.movieCount = movieCount;
        this.seriesCount = seriesCount;
        this.changedFlags = changedFlags;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.Composer composer = (v0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is forced on before the value is passed, so a stored 4 becomes 5.
        int updatedChanged = v0.q_2.I(this.changedFlags | 1);
        SidebarKt.drawSidebar(this.destination, this.onSelect, this.modifier, this.title, this.channelCount, this.movieCount, this.seriesCount, composer, updatedChanged);
        return w5.Unit.a;
    }
}
