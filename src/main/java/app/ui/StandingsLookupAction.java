/*
 * Click handler that calls onStandings with the league's path and name, but only when SportsEngine
 * reports standings for that path; otherwise the click does nothing.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class StandingsLookupAction implements kotlin.jvm.functions.Function0 {
    public final SportsEngine.SportLeague league;

    public final kotlin.jvm.functions.Function2 onStandings;

    public StandingsLookupAction(SportsEngine.SportLeague sportLeague, kotlin.jvm.functions.Function2 onStandings) {
        this.league = sportLeague;
        this.onStandings = onStandings;
    }

    @Override
    public final Object invoke() {
        if (SportsEngine.INSTANCE.hasStandings(this.league.getPath())) {
            this.onStandings.invoke(this.league.getPath(), this.league.getName());
        }
        return kotlin.Unit.INSTANCE;
    }
}
