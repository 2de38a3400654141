/*
 * League action: if SportsEngine reports standings for the league path, it calls openStandings
 * with that path and the league name; otherwise it passes 2 to selectTab.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class StandingsLoader implements kotlin.jvm.functions.Function0 {

    public final SportsEngine.SportLeague league;

    public final kotlin.jvm.functions.Function2 openStandings;

    public final kotlin.jvm.functions.Function1 selectTab;

    public StandingsLoader(SportsEngine.SportLeague league, kotlin.jvm.functions.Function2 openStandings, kotlin.jvm.functions.Function1 selectTab) {
        this.league = league;
        this.openStandings = openStandings;
        this.selectTab = selectTab;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SportsEngine sportsEngine = SportsEngine.INSTANCE;
        SportsEngine.SportLeague sportLeague = this.league;
        // The check runs on every invoke, not when the action is created.
        if (sportsEngine.hasStandings(sportLeague.getPath())) {
            String path = sportLeague.getPath();
            String name = sportLeague.getName();
            this.openStandings.invoke(path, name);
        } else {
            // The fallback value 2 is passed boxed as an Integer.
            Integer num = 2;
            this.selectTab.invoke(num);
        }
        return kotlin.Unit.INSTANCE;
    }
}
