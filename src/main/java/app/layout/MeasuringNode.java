/*
 * Node that lets findCachedResult map a rectangle through its own coordinates once E has set
 * pendingDraw. r runs a MeasureCoroutine with this node, the scope and the lambda, and passes any
 * suspension on to its caller.
 */
package app.layout;

import k2.w_2;

import app.tv.tasks.p_2;

import m2.h1_2;
import m2.k_2;
import m2.v;

import v6.z_2;

import w5.n_2;

public final class MeasuringNode extends p_2 implements r2.a_2, v {
    public u.g_2 measureCache;
    public boolean pendingDraw;

    /**
     * Yields null when the node is detached, E has not run, measureScope.r() is false, or
     * ownerLambda gives null. Otherwise it applies i to the lambda's result, with Q(measureScope,
     * false).d() taken from the node's coordinates.
     */
    public static final s1.c_2 findCachedResult(MeasuringNode measuringNode, h1_2 measureScope, g2.d_2 ownerLambda) {
        if (measuringNode.isAttached() && measuringNode.pendingDraw) {
            h1_2 nodeCoordinates = k_2.s(measuringNode);
            if (!measureScope.r()) {
                measureScope = null;
            }
            if (measureScope != null) {
                s1.c_2 bounds = (s1.c_2) ownerLambda.invoke();
                if (bounds != null) {
                    return bounds.i(nodeCoordinates.Q(measureScope, false).d());
                }
            }
        }
        return null;
    }

    @Override
    public final void E(w_2 result) {
        // pendingDraw is set only here, and only to true.
        this.pendingDraw = true;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void j(long size) {
    }

    @Override
    public final Object r(h1_2 scope, g2.d_2 block, c6.c_2 continuationImpl) {
        a0.p_2 dispatchAction = new a0.p_2(this, scope, block, 2);
        Object objCoroutineScope = z_2.f(new MeasureCoroutine(this, scope, block, dispatchAction, null), continuationImpl);
        // The suspended marker is passed through so the caller suspends too; any other result
        // becomes n_2.a.
        return objCoroutineScope == b6.a_2.COROUTINE_SUSPENDED ? objCoroutineScope : n_2.a;
    }
}
