package app.ui;

import com.cyratra.tv.sports.SportsEngine;

/**
 * Both kinds clear selectedEvent first. Kind 0 stores the event itself in leagueInfo. Other kinds
 * store a w5.g_2 built from league path then league name, so readers must handle both shapes.
 */
public final class SportEventSelectAction implements l6.a_2 {
    public final int kind;
    public final SportsEngine.SportEvent event;
    public final v0.z0_2 selectedEvent;
    public final v0.z0_2 leagueInfo;

    public SportEventSelectAction(SportsEngine.SportEvent event, v0.z0_2 selectedEvent, v0.z0_2 leagueInfo, int kind) {
        this.kind = kind;
        this.event = event;
        this.selectedEvent = selectedEvent;
        this.leagueInfo = leagueInfo;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                selectedEvent.setValue(null);
                leagueInfo.setValue(this.event);
                break;
            default:
                {
                    selectedEvent.setValue(null);
                    SportsEngine.SportEvent event = this.event;
                    String leaguePath = event.getLeaguePath();
                    String leagueName = event.getLeagueName();
                    w5.g_2 league = new w5.g_2(leaguePath, leagueName);
                    leagueInfo.setValue(league);
                    break;
                }
        }
        return w5.n_2.a;
    }
}
