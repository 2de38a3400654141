package ui.contextmenu.state;

/**
 * Default of the two context-menu provider locals: no provider (mode 0 toolbar, mode 1 dropdown).
 */
public final class DefaultFactory implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public DefaultFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
