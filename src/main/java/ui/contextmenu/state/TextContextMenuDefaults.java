/*
 * Holds a composition local created once at class load, with defaults supplied by DefaultFactory
 * in mode 0.
 */
package ui.contextmenu.state;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class TextContextMenuDefaults {
    public static final StaticProvidableCompositionLocal defaultValue;

    static {
        DefaultFactory factory = new DefaultFactory(0);
        defaultValue = new StaticProvidableCompositionLocal(factory);
    }
}
