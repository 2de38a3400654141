package app.ui;

import com.cyratra.tv.data.MediaItemData;

/**
 * Lambda ligado ao clique de um cartão de média: invoca o callback com o item.
 */
public final class MediaItemClick implements kotlin.jvm.functions.Function0 {
    /**
     * Stored but never read: every instance just passes item to onSelect, whatever the action
     * value.
     */
    public final int action;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final MediaItemData item;

    public MediaItemClick(kotlin.jvm.functions.Function1 onSelect, MediaItemData item, int action) {
        this.action = action;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Todas as variantes fazem o mesmo: invocar onSelect com o item
        onSelect.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
