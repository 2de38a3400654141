package app.ui;

import com.cyratra.tv.data.MediaItemData;

/**
 * Lambda ligado ao clique de um cartão de média: invoca o callback com o item.
 */
public final class MediaItemClick implements l6.a_2 {
    /**
     * Stored but never read: every instance just passes item to onSelect, whatever the action
     * value.
     */
    public final int action;
    public final l6.c_2 onSelect;
    public final MediaItemData item;

    public MediaItemClick(l6.c_2 onSelect, MediaItemData item, int action) {
        this.action = action;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Todas as variantes fazem o mesmo: invocar onSelect com o item
        onSelect.invoke(item);
        return w5.n_2.a;
    }
}
