/*
 * Clears the selected event and stores league data for a sport event. Kind 0 stores the event
 * object itself, while any other kind stores a Pair of the event's league path and league name.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class SportEventSelectAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final SportsEngine.SportEvent event;
    public final androidx.compose.runtime.MutableState selectedEvent;
    /**
     * Holds either a SportEvent or a Pair depending on kind, so anything reading it must accept
     * both types.
     */
    public final androidx.compose.runtime.MutableState leagueInfo;

    public SportEventSelectAction(SportsEngine.SportEvent event, androidx.compose.runtime.MutableState selectedEvent, androidx.compose.runtime.MutableState leagueInfo, int kind) {
        this.kind = kind;
        this.event = event;
        this.selectedEvent = selectedEvent;
        this.leagueInfo = leagueInfo;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (kind) {
            case 0:
                // selectedEvent is set to null before leagueInfo is written, in both branches.
                selectedEvent.setValue(null);
                leagueInfo.setValue(this.event);
                break;
            default:
                {
                    selectedEvent.setValue(null);
                    SportsEngine.SportEvent event = this.event;
                    String leaguePath = event.getLeaguePath();
                    String leagueName = event.getLeagueName();
                    // The path comes first and the name second in the Pair.
                    kotlin.Pair league = new kotlin.Pair(leaguePath, leagueName);
                    leagueInfo.setValue(league);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
