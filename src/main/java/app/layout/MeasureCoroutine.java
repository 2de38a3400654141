/*
 * Coroutine body that MeasuringNode.r starts through z_2.f. create makes a fresh copy that holds
 * the four captured values and its receiver. invokeSuspend then hands that receiver to z_2.s
 * twice: first with a SuspendTask built from the node, scope and lambda, then with a
 * ConnectionRetryCoroutine built from the node and the dispatch action.
 */
package app.layout;

import app.compose.util.p_2;

import m2.h1_2;

import v6.x_2;
import v6.z_2;

import w5.n_2;

public final class MeasureCoroutine extends c6.i_2 implements l6.e_2 {
    public Object receiver;
    public final MeasuringNode measuringNode;
    public final h1_2 measureScope;
    public final g2.d_2 ownerLambda;
    public final p_2 dispatchAction;

    public MeasureCoroutine(MeasuringNode measuringNode, h1_2 measureScope, g2.d_2 ownerLambda, p_2 dispatchAction, a6.c_2 continuation) {
        super(2, continuation);
        this.measuringNode = measuringNode;
        this.measureScope = measureScope;
        this.ownerLambda = ownerLambda;
        this.dispatchAction = dispatchAction;
    }

    @Override
    public final a6.c_2 create(Object obj, a6.c_2 continuation) {
        MeasureCoroutine coroutine = new MeasureCoroutine(this.measuringNode, this.measureScope, this.ownerLambda, this.dispatchAction, continuation);
        coroutine.receiver = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MeasureCoroutine) create((x_2) obj, (a6.c_2) obj2)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b6.a_2 suspended = b6.a_2.COROUTINE_SUSPENDED;
        u0.b_2.S(obj);
        // receiver is set only in create, so invokeSuspend must run on an instance that create
        // made, as invoke does.
        x_2 coroutineScope = (x_2) this.receiver;
        z_2.s(coroutineScope, null, new SuspendTask(this.measuringNode, this.measureScope, this.ownerLambda, null, 0), 3);
        return z_2.s(coroutineScope, null, new ConnectionRetryCoroutine(this.measuringNode, this.dispatchAction, null, 0), 3);
    }
}
