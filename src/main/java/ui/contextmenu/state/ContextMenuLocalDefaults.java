/*
 * Holds a composition local created once at class load, with defaults supplied by DefaultFactory
 * in mode 1.
 */
package ui.contextmenu.state;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ContextMenuLocalDefaults {
    public static final StaticProvidableCompositionLocal defaultValue;

    static {
        DefaultFactory factory = new DefaultFactory(1);
        defaultValue = new StaticProvidableCompositionLocal(factory);
    }
}
