/*
 * Zero-argument callback that binds one sport event to a one-argument handler and forwards it when
 * invoked.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class SportEventSelectCallback implements l6.Function0 {

    public final l6.Function1 leagueCategories;

    public final SportsEngine.SportEvent event;

    public SportEventSelectCallback(l6.Function1 leagueCategories, SportsEngine.SportEvent event) {
        this.leagueCategories = leagueCategories;
        this.event = event;
    }

    @Override // l6.Function0
    public final Object invoke() {
        // Each call forwards the same event instance, and nothing is cached or changed.
        this.leagueCategories.invoke(this.event);
        return w5.Unit.a;
    }
}
