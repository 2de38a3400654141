/*
 * Composable lambda that fills its space with a circle-clipped colored area and centers the stored
 * icon in it. Colors come from two flags: selected fixed at construction, and selected passed on
 * each call. The constructor flag wins, and the call argument only matters when the constructor
 * flag is false.
 */
package app.ui;

import app.data.sports.ThemeState;
import app.compose.util.BrowseBridgesKt;
import app.compose.util.RadioSetBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

/**
 * Round label with an icon of fixed size.
 */
public final class SelectableLabelContent implements kotlin.jvm.functions.Function3 {
    public final boolean selected;
    public final int index;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String description;

    public SelectableLabelContent(int index, String description, androidx.compose.ui.graphics.vector.ImageVector icon, boolean selected) {
        this.selected = selected;
        this.index = index;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int i = (Integer) obj3;
        // When bits 2 and 4 are clear, the argument's change state is unknown. It is then asked of
        // composer.changed and recorded as 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            i |= composer.changed(selected) ? 4 : 2;
        }
        androidx.compose.runtime.Composer composerImpl = composer;
        if (composerImpl.shouldExecute((i & 19) != 18, i & 1)) {
            androidx.compose.ui.Modifier modifier$iv = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
            // Worked through: field true gives WHITE whatever the argument is. Field false with
            // argument true gives accentColor(). Both false give the fixed color.
            long j = this.selected ? BrowseBridgesKt.WHITE : selected ? RadioSetBridgesKt.accentColor() : androidx.compose.ui.graphics.ColorKt.Color(4279900960L);

            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy$iv = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // Folds the 64-bit composite key hash into an int by XORing its upper and lower
            // halves.
            int i2 = (int) (composerImpl.getCompositeKeyHashCode() ^ (composerImpl.getCompositeKeyHashCode() >>> 32));
            androidx.compose.runtime.CompositionLocalMap localMap$iv = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier$iv3 = UiComposeBridges.materializeModifier(composer, UiBridgesKt.background(modifier$iv, j, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()));
            kotlin.jvm.functions.Function0 composeNodeApplier$iv = UiComposeBridges.getConstructor();
            composerImpl.startReusableNode();
            // While inserting, a new node is created; otherwise the existing node is reused. The
            // set calls below update it either way, and endNode must close it after the icon.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeNodeApplier$iv);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, boxMeasurePolicy$iv, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, localMap$iv, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, Integer.valueOf(i2), UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, modifier$iv3, UiComposeBridges.getSetModifier());

            // The tint depends only on the constructor flag: a fixed color when it is true, WHITE
            // otherwise. The per-call selected argument never changes it.
            long tint = this.selected ? androidx.compose.ui.graphics.ColorKt.Color(4278190080L) : BrowseBridgesKt.WHITE;


            // The size is fixed at 24 for every index.
            float f = 24.0f;

            androidx.compose.ui.Modifier modifier$iv$iv = RadioSetBridgesKt.size(androidx.compose.ui.Modifier.Companion, f);
            RadioSetBridgesKt.Icon(this.icon, this.description, modifier$iv$iv, tint, composer, 0);
            composerImpl.endNode();
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
