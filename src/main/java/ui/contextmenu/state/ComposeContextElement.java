/*
 * Builds a context element that wraps a ComposerImpl under one shared KEY. It answers inspection
 * calls from the composer's entries and collecting flag. Context operations such as fold, get,
 * minusKey and plus are handed to the ContextElements helpers with this element as the receiver.
 */
package ui.contextmenu.state;

import java.util.List;

import snapshot.ComposerImpl;

import tooling.CompositionInspector;

public final class ComposeContextElement implements CompositionInspector, context.ContextElement {
    /**
     * One static key shared by every instance, so a lookup by KEY finds any such element.
     */
    public static final androidx.core.app.b_2 KEY = new androidx.core.app.b_2(25);
    public final ComposerImpl owner;

    public ComposeContextElement(ComposerImpl composerImpl) {
        this.owner = composerImpl;
    }

    @Override
    public final List entries(Integer num) {
        // The argument is ignored; the entries always come from the owning composer.
        return this.owner.collectEntries();
    }

    @Override
    public final Object fold(Object obj, lambdas.BinaryFunction operation) {
        return contextops.ContextElements.fold(this, obj, operation);
    }

    @Override
    public final boolean isCollecting() {
        return this.owner.collecting;
    }

    @Override
    public final context.ContextElement get(context.ContextKey key) {
        return contextops.ContextElements.get(this, key);
    }

    @Override
    public final context.ContextKey getKey() {
        return KEY;
    }

    @Override
    public final context.ContextSet minusKey(context.ContextKey key) {
        return contextops.ContextElements.minusKey(this, key);
    }

    @Override
    public final context.ContextSet plus(context.ContextSet other) {
        return contextops.ContextElements.plus(this, other);
    }
}
