package app.ui;

import com.cyratra.tv.sports.SportsEngine;

/** Lambda que decide se abre a stream ao vivo ou os pormenores, consoante evento.isLive(). */
public final class SportEventLiveRoute implements l6.a_2 {
    public final SportsEngine.SportEvent event;
    public final l6.c_2 onLive;
    public final l6.c_2 onNotLive;

    public SportEventLiveRoute(SportsEngine.SportEvent event, l6.c_2 onLive, l6.c_2 onNotLive) {
        this.event = event;
        this.onLive = onLive;
        this.onNotLive = onNotLive;
    }

    @Override
    public final Object invoke() {
        // isLive() is checked on each click rather than at construction, so the route follows the
        // event's state at click time.
        l6.c_2 target = event.isLive() ? onLive : onNotLive;
        target.invoke(event);
        return w5.n_2.a;
    }
}
