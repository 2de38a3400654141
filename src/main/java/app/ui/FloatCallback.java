/*
 * Deferred call that hands one fixed float to a one-argument callback, boxed as a Float.
 */
package app.ui;

public final class FloatCallback implements l6.Function0 {

    public final l6.Function1 onValue;

    public final float value;

    public FloatCallback(l6.Function1 onValue, float value) {
        this.onValue = onValue;
        this.value = value;
    }

    @Override // l6.Function0
    public final Object invoke() {
        // Boxing is required because onValue takes an Object.
        Float boxed = this.value;
        this.onValue.invoke(boxed);
        return w5.Unit.a;
    }
}
