/*
 * Two radio listing scopes, Brazil and world, each carrying a display title. getEntries returns
 * the enum's entries list, built once from values().
 */
package com.cyratra.tv.radio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RadioScope {
    BRAZIL("Brasil"),
    WORLD("Mundo");

    private static final EnumEntries<RadioScope> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;

    RadioScope(String title) {
        this.title = title;
    }

    public static EnumEntries<RadioScope> getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }
}
