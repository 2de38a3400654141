/*
 * Click routing for a sport event: each invocation passes the event to exactly one of two
 * callbacks, chosen by isLive().
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

/** Lambda que decide se abre a stream ao vivo ou os pormenores, consoante evento.isLive(). */
public final class SportEventLiveRoute implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SportsEngine.SportEvent event;
    public final kotlin.jvm.functions.Function1 onLive;
    public final kotlin.jvm.functions.Function1 onNotLive;

    public SportEventLiveRoute(SportsEngine.SportEvent event, kotlin.jvm.functions.Function1 onLive, kotlin.jvm.functions.Function1 onNotLive) {
        this.event = event;
        this.onLive = onLive;
        this.onNotLive = onNotLive;
    }

    @Override
    public final kotlin.Unit invoke() {
        // isLive() is read on every invoke, not at construction, so the target follows whatever it
        // returns at that moment; the chosen callback's return value is discarded.
        kotlin.jvm.functions.Function1 target = event.isLive() ? onLive : onNotLive;
        target.invoke(event);
        return kotlin.Unit.INSTANCE;
    }
}
