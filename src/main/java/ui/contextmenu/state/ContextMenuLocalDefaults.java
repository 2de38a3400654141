package ui.contextmenu.state;

import snapshot.LocalValue;

public abstract class ContextMenuLocalDefaults {
    public static final LocalValue defaultValue;

    static {
        // Factory mode 1 supplies this default; TextContextMenuDefaults uses mode 0.
        DefaultFactory factory = new DefaultFactory(1);
        defaultValue = new LocalValue(factory);
    }
}
