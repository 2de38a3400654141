/*
 * Wraps another c0_2 and memoizes its h result for the last constraints, context and size seen.
 */
package app.ui.overlay;

import n3.c0_2;

public final class MeasureCache implements c0_2 {
    public final a0.c0_2 delegate;
    public j3.l_2 cachedKey;
    public j3.n_2 cachedSource;
    public j3.l_2 cachedSize;
    public j3.j_2 cachedResult;

    public MeasureCache(a0.c0_2 delegate) {
        this.delegate = delegate;
    }

    // Reuses the last result while all inputs stay the same.
    @Override
    public final long h(j3.k_2 scope, long constraints, j3.n_2 context, long size) {
        j3.j_2 cache = this.cachedResult;
        // scope is not part of the key, and context is compared by reference, so an equal but
        // distinct context misses. The first call always delegates because cachedResult starts
        // null.
        if (cache != null
                && cachedKey != null && j3.l_2.a(cachedKey.a, constraints)
                && cachedSource == context
                && cachedSize != null && j3.l_2.a(cachedSize.a, size)) {
            return cache.a;
        }

        long result = delegate.h(scope, constraints, context, size);
        // The cache is updated only after delegate returns, so a delegate that throws leaves the
        // old entry in place.
        this.cachedKey = new j3.l_2(constraints);
        this.cachedSource = context;
        this.cachedSize = new j3.l_2(size);
        this.cachedResult = new j3.j_2(result);
        return result;
    }
}
