package ui.contextmenu.state;

import snapshot.LocalValue;

public abstract class TextContextMenuDefaults {
    public static final LocalValue defaultValue;

    static {
        // Factory mode 0 supplies this default; ContextMenuLocalDefaults uses mode 1.
        DefaultFactory factory = new DefaultFactory(0);
        defaultValue = new LocalValue(factory);
    }
}
