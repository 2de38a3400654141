/*
 * Turns a SportsEngine.SportEvent into one sort key chosen by id. Ids 0 to 3 use keys from
 * SportsEngine$fetchDay$2, while ids 4 to 6 and any higher id use SportsEngine's own sort
 * functions.
 */
package com.cyratra.tv.sports;

import l6.c_2;

public final class SortKeySelector implements c_2 {
    public final int id;

    public SortKeySelector(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SportEvent; anything else fails this cast before id is checked.
        SportsEngine.SportEvent sportEvent = (SportsEngine.SportEvent) obj;
        // Both groups follow the same order of criteria: live state, regional priority, league
        // rank, then start time, which covers id 3 and every id from 7 up.
        switch (this.id) {
            case 0:
                return SportsEngine$fetchDay$2.liveStateKey(sportEvent);
            case 1:
                return SportsEngine$fetchDay$2.southAmericanKey(sportEvent);
            case 2:
                return SportsEngine$fetchDay$2.leagueRankKey(sportEvent);
            case 3:
                return SportsEngine$fetchDay$2.startEpochKey(sportEvent);
            case 4:
                return SportsEngine.sortByLiveState(sportEvent);
            case 5:
                return SportsEngine.sortByBrazilPriority(sportEvent);
            case 6:
                return SportsEngine.sortByLeagueRank(sportEvent);
            default:
                return SportsEngine.sortByStartTime(sportEvent);
        }
    }
}
