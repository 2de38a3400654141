/*
 * Deferred click handler that hands its stored sport event to the leagueCategories callback when
 * invoked.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class SportEventClickAction implements l6.Function0 {

    public final l6.Function1 leagueCategories;

    public final SportsEngine.SportEvent event;

    public SportEventClickAction(l6.Function1 leagueCategories, SportsEngine.SportEvent event) {
        this.leagueCategories = leagueCategories;
        this.event = event;
    }

    @Override // l6.Function0
    public final Object invoke() {
        // The callback receives the event object itself, not its fields.
        this.leagueCategories.invoke(this.event);
        return w5.Unit.a;
    }
}
