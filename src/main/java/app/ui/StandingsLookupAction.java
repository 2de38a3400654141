package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class StandingsLookupAction implements l6.a_2 {
    public final SportsEngine.SportLeague league;

    public final l6.e_2 onStandings;

    public StandingsLookupAction(SportsEngine.SportLeague sportLeague, l6.e_2 onStandings) {
        this.league = sportLeague;
        this.onStandings = onStandings;
    }

    @Override
    public final Object invoke() {
        // Leagues without standings ignore the tap. The callback receives the path first, then the
        // display name.
        if (SportsEngine.INSTANCE.hasStandings(this.league.getPath())) {
            this.onStandings.invoke(this.league.getPath(), this.league.getName());
        }
        return w5.n_2.a;
    }
}
