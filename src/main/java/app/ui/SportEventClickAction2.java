/*
 * Binds one sports event to a click callback: invoke passes the stored event to onEventClick and
 * returns w5.n_2.a.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class SportEventClickAction2 implements l6.a_2 {
    public final l6.c_2 onEventClick;
    public final SportsEngine.SportEvent event;

    public SportEventClickAction2(l6.c_2 onEventClick, SportsEngine.SportEvent event) {
        this.onEventClick = onEventClick;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        onEventClick.invoke(event);
        return w5.n_2.a;
    }
}
