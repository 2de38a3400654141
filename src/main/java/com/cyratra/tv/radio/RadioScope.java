package com.cyratra.tv.radio;

import n6.a_2;

/**
 * Scope for radio listings; each constant carries its display title, fixed at construction.
 */
public enum RadioScope {
    BRAZIL("Brasil"),
    WORLD("Mundo");

    private static final d6.a_2 $ENTRIES = a_2.q(values());
    private final String title;

    RadioScope(String title) {
        this.title = title;
    }

    public static d6.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }
}
