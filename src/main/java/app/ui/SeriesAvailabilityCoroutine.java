/*
 * A coroutine body that marks a series as available by setting a shared Compose state to true when
 * details exist and at least one of video or audio is present. It never suspends: invoke builds a
 * fresh instance through create and runs its body straight away.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.cyratra.tv.data.SeriesDetails;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class SeriesAvailabilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeriesDetails details;
    public final boolean hasVideo;
    public final boolean hasAudio;
    public final MutableState available;

    public SeriesAvailabilityCoroutine(SeriesDetails details, boolean hasVideo, boolean hasAudio, MutableState available, Continuation completion) {
        super(2, completion);
        this.details = details;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.available = available;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final boolean hasAudio = this.hasAudio;
        final MutableState available = this.available;
        // The copy keeps the same details, flags and state; only the completion differs.
        return new SeriesAvailabilityCoroutine(details, hasVideo, hasAudio, available, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body's result is discarded and Unit returned; the body itself only ever returns
        // Unit.
        final SeriesAvailabilityCoroutine coroutine = (SeriesAvailabilityCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure, before the state is touched.
        ResultKt.throwOnFailure(value);
        final SeriesDetails details = this.details;
        final boolean hasAudio = this.hasAudio;
        final MutableState available = this.available;
        // The state is only ever set to true, never cleared; for example non-null details with no
        // video but with audio set it, while null details leave it as it was.
        if (details != null && (hasVideo || hasAudio)) {
            available.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
