package app.ui;

import async.CoroutineScope;
import base.Unit;
import com.cyratra.tv.sports.SportsEngine;
import continuations.CoroutineSuspendMarker;
import coroutines.ContinuationCallback;
import coroutinesimpl.SuspendLambda;
import functions.Function2;
import java.util.List;
import results.ErrorLog;
import runtime.MutableState;

/**
 * Computes the channels that match the event, using the current selection.
 */
public final class SportsMatchCoroutine extends SuspendLambda implements Function2 {
    public final SportsEngine.SportEvent event;
    public final List channels;
    public final MutableState selection;

    public SportsMatchCoroutine(SportsEngine.SportEvent event, List channels, MutableState selection, ContinuationCallback completion) {
        super(2, completion);
        this.event = event;
        this.channels = channels;
        this.selection = selection;
    }

    @Override
    public final ContinuationCallback create(Object value, ContinuationCallback completion) {
        final List channels = this.channels;
        final MutableState selection = this.selection;
        return new SportsMatchCoroutine(event, channels, selection, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Returns the body's result, the value from matchChannelsForEvent, rather than Unit.
        return ((SportsMatchCoroutine) create((CoroutineScope) p1, (ContinuationCallback) p2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        ErrorLog.throwOnFailure(value);
        final SportsEngine engine = SportsEngine.INSTANCE;
        final List categoryTabs = SportsHubScreens.categoryTabs;
        // The selection is read once, when the body runs. Later changes are not reflected in the
        // result.
        final List selected = (List) this.selection.getValue();
        return engine.matchChannelsForEvent(event, channels, selected);
    }
}
