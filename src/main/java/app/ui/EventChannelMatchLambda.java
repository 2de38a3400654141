/*
 * Deferred task that matches a sports event to channels by calling
 * SportsEngine.matchChannelsForEvent with the captured event, the captured channel list and the
 * value held by channels$delegate. create copies the three captures into a new instance tied to
 * the given continuation. invoke goes through create before running invokeSuspend, so each run
 * starts from a fresh object.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

import java.util.List;

public final class EventChannelMatchLambda extends c6.i_2 implements l6.e_2 {

    public final SportsEngine.SportEvent event;

    public final List channels;

    public final v0.z0_2 channels$delegate;

    public EventChannelMatchLambda(SportsEngine.SportEvent sportEvent, List list, v0.z0_2 mutableState, a6.c_2 continuation) {
        super(2, continuation);
        this.event = sportEvent;
        this.channels = list;
        this.channels$delegate = mutableState;
    }

    @Override
    public final a6.c_2 create(Object obj, a6.c_2 continuation) {
        return new EventChannelMatchLambda(this.event, this.channels, this.channels$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventChannelMatchLambda) create((v6.x_2) obj, (a6.c_2) obj2)).invokeSuspend(w5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b6.a_2 coroutineSuspendMarker = b6.a_2.COROUTINE_SUSPENDED;
        u0.b_2.S(obj);
        SportsEngine engine = SportsEngine.INSTANCE;
        List channelCache = SportsHubScreens.channelCache;
        // Read when the body runs rather than at construction, so the list the holder contains at
        // that moment is the one matched against.
        List value = (List) this.channels$delegate.getValue();
        return engine.matchChannelsForEvent(this.event, this.channels, value);
    }
}
