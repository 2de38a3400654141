/*
 * Captures the arguments of one SportsHubScreens.todaySection call and replays them with the
 * composer passed to invoke. Those arguments are a focused event, the event list, an event
 * callback and five more actions.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

import java.util.List;

public final class SportsScheduleContent implements l6.e_2 {
    public final SportsEngine.SportEvent event;
    public final List events;
    public final l6.c_2 onEventClick;
    public final l6.a_2 primaryAction;
    public final l6.a_2 secondaryAction;
    public final l6.a_2 thirdAction;
    public final l6.a_2 fourthAction;
    public final l6.a_2 fifthAction;
    public final int changed;

    public SportsScheduleContent(SportsEngine.SportEvent event, List events, l6.c_2 onEventClick, l6.a_2 primaryAction, l6.a_2 secondaryAction, l6.a_2 thirdAction, l6.a_2 fourthAction, l6.a_2 fifthAction, int changed) {
        this.event = event;
        this.events = events;
        this.onEventClick = onEventClick;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 of the stored changed value is set before it goes through v0.q_2.I. The integer
        // passed to invoke is only unboxed, so a null there throws NullPointerException.
        int m = v0.q_2.I(changed | 1);
        SportsHubScreens.todaySection(event, events, onEventClick, primaryAction, secondaryAction, thirdAction, fourthAction, fifthAction, composer, m);
        return w5.n_2.a;
    }
}
