/*
 * Turns a one-argument call into one of two behaviours chosen by the arity fixed at construction.
 * For arities 0 to 12 the argument is read as a list index, the element at that index is fetched
 * from the captured list, and the captured target is called with it, its result returned. Any
 * other arity treats the argument as a failure cause and removes the captured waiter from the
 * registry's list under the registry's lock, returning Unit.
 */
package app.ui;

import async.Waiter;
import base.Unit;
import functions.Function1;
import java.util.ArrayList;
import java.util.List;
import registry.WaiterRegistry;

public final class IndexedInvoker implements Function1 {
    public final int arity;
    public final Object target;
    public final Object args;

    public IndexedInvoker(int arity, Object target, Object args) {
        this.arity = arity;
        this.target = target;
        this.args = args;
    }

    @Override
    public final Object invoke(Object p1) {
        // Cases 1, 8, 10 and 12 cast the target to ModelMapper and the list to ArrayList; case 0
        // pairs SportsSortKeySelector with ArrayList; the rest pair SportsSortKeySelector with
        // List. A target or list of another type fails with ClassCastException.
        switch (arity) {
            case 0: {
                // Example: arity 0 with argument 2 calls the target with the third element. An
                // index outside the list makes get throw IndexOutOfBoundsException, and a
                // non-Number argument fails the cast.
                final int intValue = ((Number) p1).intValue();
                final Object invoke = ((SportsSortKeySelector) target).invoke(
                        ((ArrayList) args).get(intValue));
                return invoke;
            }
            case 1: {
                final int intValue2 = ((Number) p1).intValue();
                final Object invoke2 = ((ModelMapper) target).invoke(
                        ((ArrayList) args).get(intValue2));
                return invoke2;
            }
            case 2: {
                final int intValue3 = ((Number) p1).intValue();
                final Object invoke3 = ((SportsSortKeySelector) target).invoke(
                        ((List) args).get(intValue3));
                return invoke3;
            }
            case 3: {
                final int intValue4 = ((Number) p1).intValue();
                final Object invoke4 = ((SportsSortKeySelector) target).invoke(
                        ((List) args).get(intValue4));
                return invoke4;
            }
            case 4: {
                final int intValue5 = ((Number) p1).intValue();
                final Object invoke5 = ((SportsSortKeySelector) target).invoke(
                        ((List) args).get(intValue5));
                return invoke5;
            }
            case 5: {
                final int intValue6 = ((Number) p1).intValue();
                final Object invoke6 = ((SportsSortKeySelector) target).invoke(
                        ((List) args).get(intValue6));
                return invoke6;
            }
            case 6: {
                final int intValue7 = ((Number) p1).intValue();
                final Object invoke7 = ((SportsSortKeySelector) target).invoke(
                        ((List) args).get(intValue7));
                return invoke7;
            }
            case 7: {
                final int intValue8 = ((Number) p1).intValue();
                final Object invoke8 = ((SportsSortKeySelector) target).invoke(
                        ((List) args).get(intValue8));
                return invoke8;
            }
            case 8: {
                final int intValue9 = ((Number) p1).intValue();
                final Object invoke9 = ((ModelMapper) target).invoke(
                        ((ArrayList) args).get(intValue9));
                return invoke9;
            }
            case 9: {
                final int intValue10 = ((Number) p1).intValue();
                final Object invoke10 = ((SportsSortKeySelector) target).invoke(
                        ((List) args).get(intValue10));
                return invoke10;
            }
            case 10: {
                final int intValue11 = ((Number) p1).intValue();
                final Object invoke11 = ((ModelMapper) target).invoke(
                        ((ArrayList) args).get(intValue11));
                return invoke11;
            }
            case 11: {
                final int intValue12 = ((Number) p1).intValue();
                final Object invoke12 = ((SportsSortKeySelector) target).invoke(
                        ((List) args).get(intValue12));
                return invoke12;
            }
            case 12: {
                final int intValue13 = ((Number) p1).intValue();
                final Object invoke13 = ((ModelMapper) target).invoke(
                        ((ArrayList) args).get(intValue13));
                return invoke13;
            }
            // Reached for negative arities and for 13 and above.
            default: {
                // Cancellation handler: drop the waiter from the registry's list
                final Throwable cause = (Throwable) p1;
                final WaiterRegistry registry = (WaiterRegistry) target;
                final Object lock = registry.lock;
                final Waiter waiter = (Waiter) args;
                // Holding the registry's lock keeps this removal from interleaving with any other
                // code that takes the same lock on the unsynchronized ArrayList. Removing a waiter
                // that is not in the list leaves it unchanged.
                synchronized (lock) {
                    ((ArrayList) registry.waiters).remove(waiter);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
