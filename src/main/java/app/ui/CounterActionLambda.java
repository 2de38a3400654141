/*
 * Runs one of two no-argument actions on a target, chosen by kind. Kind 0 steps an integer state
 * down by one but not below zero. Any other kind groups the entries of a snapshot list's backing
 * ArrayList by key and returns the map wrapped in w0.a_2. A key with one entry keeps that entry as
 * is, and a key with two or more keeps them together in one n.d0_2 list.
 */
package app.ui;

import java.util.ArrayList;

public final class CounterActionLambda implements l6.a_2 {
    public final int kind;
    public final Object target;

    public CounterActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                v0.z0_2 mutableState = (v0.z0_2) target;
                // A value of 1 becomes 0, but a value of 0 is left alone, so repeated calls stop
                // at zero.
                if (((Number) mutableState.getValue()).intValue() > 0) {
                    mutableState.setValue(((Number) mutableState.getValue()).intValue() - 1);
                }
                return w5.n_2.a;
            default:
                v0.i0_2 snapshotStateList = (v0.i0_2) target;
                ArrayList arrayList = snapshotStateList.a;
                int size = arrayList.size();
                n.h0_2 map = new n.h0_2(size);
                int size2 = arrayList.size();
                for (int index = 0; index < size2; index++) {
                    y0.e_2 entry = (y0.e_2) arrayList.get(index);
                    Object value = entry;
                    // Entries whose b is set are keyed on the pair (a, b), and the rest on the
                    // boxed a. For example, two entries with a = 5 and no b share key 5.
                    Object key = entry.b != null ? new v0.n0_2(entry.a, entry.b) : Integer.valueOf(entry.a);
                    int slot = map.f(key);
                    boolean absent = slot < 0;
                    Object existing = null;
                    if (!absent) {
                        existing = map.c[slot];
                    }
                    // Entries sharing a key are collected into one list
                    if (existing != null) {
                        if (existing instanceof n.d0_2) {
                            n.d0_2 list = (n.d0_2) existing;
                            list.a(value);
                            value = list;
                        } else {
                            Object[] emptyArray = n.m0_2.a;
                            n.d0_2 list2 = new n.d0_2(2);
                            list2.a(existing);
                            list2.a(value);
                            value = list2;
                        }
                    }
                    if (absent) {
                        // A negative slot marks the key as absent, and its complement is the
                        // insertion index, so slot -4 writes at index 3.
                        int insertAt = ~slot;
                        map.b[insertAt] = key;
                        map.c[insertAt] = value;
                    } else {
                        map.c[slot] = value;
                    }
                }
                return new w0.a_2(map);
        }
    }
}
