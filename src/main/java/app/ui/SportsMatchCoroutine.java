/*
 * A coroutine body that asks the shared sports engine which of the captured channels match the
 * captured event, given the current selection. invoke builds a fresh instance through create and
 * returns the body's result directly, so the caller receives the match result rather than Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import com.cyratra.tv.sports.SportsEngine;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SportsMatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SportsEngine.SportEvent event;
    public final List channels;
    public final MutableState selection;

    public SportsMatchCoroutine(SportsEngine.SportEvent event, List channels, MutableState selection, Continuation completion) {
        super(2, completion);
        this.event = event;
        this.channels = channels;
        this.selection = selection;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final List channels = this.channels;
        final MutableState selection = this.selection;
        // The copy keeps the same event, channel list and selection state; only the completion
        // changes.
        return new SportsMatchCoroutine(event, channels, selection, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SportsMatchCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        final SportsEngine engine = SportsEngine.INSTANCE;
        final List categoryTabs = SportsHubScreensKt.getCategoryTabs();
        // The selection is read when the body runs, not when the coroutine is built, so changes
        // made in between are picked up; its value must be a List or the cast fails.
        final List selected = (List) this.selection.getValue();
        return engine.matchChannelsForEvent(event, channels, selected);
    }
}
