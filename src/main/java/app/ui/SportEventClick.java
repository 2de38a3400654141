/*
 * Click action that passes the captured sport event to the captured callback on each invocation;
 * the callback's return value is discarded.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

/** Invoca o callback com o evento desportivo ao clicar. */
public final class SportEventClick implements l6.a_2 {
    public final l6.c_2 callback;
    public final SportsEngine.SportEvent event;

    public SportEventClick(l6.c_2 callback, SportsEngine.SportEvent event) {
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        callback.invoke(event);
        return w5.n_2.a;
    }
}
