/*
 * Adapts a single stored callback into a no-argument function by keeping a selector and two
 * payload objects, then, on each call, passing one to the other. For most selectors $result is the
 * function and $target is its argument, but selectors 3 and 4 swap roles and write $result into a
 * MutableState held in $target.
 */
package app.tv.ui;

import com.cyratra.tv.data.MediaCategory;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaTrackOption;
import com.cyratra.tv.radio.RadioGenre;
import com.cyratra.tv.radio.RadioScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0<Object> {
    /**
     * Chooses the branch in invoke; any value outside 0 to 5 falls to the String case.
     */
    public final int $id;
    public final Object $result;
    public final Object $target;

    public CallbackAction(int id, Object result, Object target) {
        this.$id = id;
        this.$result = result;
        this.$target = target;
    }

    @Override // Function0
    public final Object invoke() {
        // Each branch casts without checking, so a payload of the wrong type for its selector
        // throws ClassCastException here; every branch returns Unit.INSTANCE.
        switch (this.$id) {
            case 0:
                ((Function1) this.$result).invoke(((MediaCategory) this.$target).getId());
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.$result).invoke((StreamingPlatform) this.$target);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.$result).invoke((LunaTrackOption) this.$target);
                return Unit.INSTANCE;
            case 3:
                ((MutableState) this.$target).setValue((RadioScope) this.$result);
                return Unit.INSTANCE;
            case 4:
                ((MutableState) this.$target).setValue((RadioGenre) this.$result);
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.$result).invoke((MediaItemData) this.$target);
                return Unit.INSTANCE;
            default:
                ((Function1) this.$result).invoke((String) this.$target);
                return Unit.INSTANCE;
        }
    }
}
