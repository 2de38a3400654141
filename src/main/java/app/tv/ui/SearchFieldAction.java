package app.tv.ui;

import app.ui.PlayerScreens;
import com.cyratra.tv.data.MediaItemData;

/**
 * The two states change type with the variant. query holds a String in 0 to 2 and the default, a
 * Boolean in 3 and 5, and a MediaItemData in 4. A mismatch fails the casts.
 */
public final class SearchFieldAction implements l6.a_2 {

    public final int variant;
    public final v0.z0_2 query;
    public final v0.z0_2 status;

    public SearchFieldAction(v0.z0_2 query, v0.z0_2 status, int variant) {
        this.variant = variant;
        this.query = query;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                query.setValue("");
                status.setValue(GroupScreenMode.CREATE);
                return w5.n_2.a;
            case 1:
                v0.z0_2 mutableState = query;
                String str = (String) mutableState.getValue();
                // Empty text is left unchanged, but status is reset either way.
                if (str.length() > 0) {
                    mutableState.setValue(t6.i_2.M(str));
                }
                status.setValue("");
                return w5.n_2.a;
            case 2:
                v0.z0_2 mutableState2 = query;
                String str2 = (String) mutableState2.getValue();
                if (str2.length() > 0) {
                    mutableState2.setValue(t6.i_2.M(str2));
                }
                status.setValue(false);
                return w5.n_2.a;
            case 3:
                query.setValue(false);
                status.setValue(null);
                return w5.n_2.a;
            case 4:
                v0.z0_2 mutableState3 = query;
                MediaItemData mediaItemData = (MediaItemData) mutableState3.getValue();
                // Nothing happens while query holds no item.
                if (mediaItemData != null) {
                    PlayerScreens.selectChannel(status, mutableState3, mediaItemData);
                }
                return w5.n_2.a;
            case 5:
                query.setValue(false);
                status.setValue(null);
                return w5.n_2.a;
            default:
                String trimText = t6.i_2.m0((String) query.getValue()).toString();
                status.setValue(trimText);
                return w5.n_2.a;
        }
    }
}
