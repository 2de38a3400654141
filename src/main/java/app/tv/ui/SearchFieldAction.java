/*
 * Edits a pair of Compose states according to variant. What query and status hold differs by
 * variant (text, a flag, a media item, a screen mode), so each instance must be built with states
 * of the types its branch casts to or writes.
 */
package app.tv.ui;

import app.ui.PlayerScreensKt;
import com.cyratra.tv.data.MediaItemData;

public final class SearchFieldAction implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final androidx.compose.runtime.MutableState query;
    public final androidx.compose.runtime.MutableState status;

    public SearchFieldAction(androidx.compose.runtime.MutableState query, androidx.compose.runtime.MutableState status, int variant) {
        this.variant = variant;
        this.query = query;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                query.setValue("");
                status.setValue(tv.ScreenMode.CREATE);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Deletes one trailing character when there is one, so "abc" becomes "ab" and an
                // empty query stays empty, then clears status.
                androidx.compose.runtime.MutableState mutableState = query;
                String str = (String) mutableState.getValue();
                if (str.length() > 0) {
                    mutableState.setValue(kotlin.text.StringsKt.dropLast(str, 1));
                }
                status.setValue("");
                return kotlin.Unit.INSTANCE;
            case 2:
                // Same backspace as variant 1, except that status is set to false instead of an
                // empty string.
                androidx.compose.runtime.MutableState mutableState2 = query;
                String str2 = (String) mutableState2.getValue();
                if (str2.length() > 0) {
                    mutableState2.setValue(kotlin.text.StringsKt.dropLast(str2, 1));
                }
                status.setValue(false);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Variants 3 and 5 do the same thing.
                query.setValue(false);
                status.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.MutableState mutableState3 = query;
                // Here query holds a MediaItemData; a null item means no channel is switched.
                MediaItemData mediaItemData = (MediaItemData) mutableState3.getValue();
                if (mediaItemData != null) {
                    PlayerScreensKt.switchChannel(status, mutableState3, mediaItemData);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                query.setValue(false);
                status.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                // Trims surrounding whitespace before publishing to status, so "  news " becomes
                // "news"; query itself is left unchanged.
                String trimText = kotlin.text.StringsKt.trim((String) query.getValue()).toString();
                status.setValue(trimText);
                return kotlin.Unit.INSTANCE;
        }
    }
}
