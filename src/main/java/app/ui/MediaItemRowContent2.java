/*
 * Holds the arguments of one hero details call and replays them: invoke passes the item, its
 * index, the total count, four callbacks and the composer to HeroSection.heroDetails.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemRowContent2 implements l6.e_2 {
    public final MediaItemData item;
    public final int index;
    public final int total;
    public final l6.a_2 onClick;
    public final l6.a_2 longClick;
    public final l6.a_2 focusCallback;
    public final l6.a_2 escapeCallback;
    public final int changed;

    public MediaItemRowContent2(MediaItemData item, int index, int total, l6.a_2 onClick, l6.a_2 longClick, l6.a_2 focusCallback, l6.a_2 escapeCallback, int changed) {
        this.item = item;
        this.index = index;
        this.total = total;
        this.onClick = onClick;
        this.longClick = longClick;
        this.focusCallback = focusCallback;
        this.escapeCallback = escapeCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 of changed is set before the value goes through v0.q_2.I; the other invoke methods
        // here read that bit as the force flag. The second invoke argument never reaches
        // heroDetails.
        int m = v0.q_2.I(changed | 1);
        HeroSection.heroDetails(item, index, total, onClick, longClick, focusCallback, escapeCallback, composer, m);
        return w5.n_2.a;
    }
}
