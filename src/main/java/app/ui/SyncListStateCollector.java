/*
 * A coroutine body that does one check with no suspension: it reads $filterState through g() and,
 * when that gives 0, writes the source state's current list into the target state. The create
 * method builds a fresh instance for each run, sharing the same three state holders. The invoke
 * method calls create, then runs invokeSuspend directly.
 */
package app.ui;

import java.util.List;

/** Copies the source list into the target state while the filter index is 0. */
public final class SyncListStateCollector extends c6.i_2 implements l6.e_2 {
    public final v0.x0_2 $filterState;
    public final v0.z0_2 sourceState;
    public final v0.z0_2 targetState;

    public SyncListStateCollector(a6.c_2 completion, v0.x0_2 filterState, v0.z0_2 sourceState, v0.z0_2 targetState) {
        super(2, completion);
        this.$filterState = filterState;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final a6.c_2 create(Object value, a6.c_2 completion) {
        v0.z0_2 sourceState = this.sourceState;
        v0.z0_2 targetState = this.targetState;
        // The value argument is ignored; only the completion changes between instances.
        return new SyncListStateCollector(completion, this.$filterState, sourceState, targetState);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SyncListStateCollector collector = (SyncListStateCollector) create((v6.x_2) scope, (a6.c_2) completion);
        w5.n_2 unit = w5.n_2.a;
        // The result of invokeSuspend is discarded, and invoke always returns the unit value.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b6.a_2 suspended = b6.a_2.COROUTINE_SUSPENDED;
        u0.b_2.S(result);
        List defaultList = EmptyListsKt.defaultList;
        // Any index other than 0 leaves the target untouched, so it keeps the list it last
        // received.
        if (((v0.f1_2) this.$filterState).g() == 0) {
            List value = (List) this.sourceState.getValue();
            this.targetState.setValue(value);
        }
        return w5.n_2.a;
    }
}
