/*
 * Keeps one shared composable lambda that draws the retry button content: an icon, a spacer and a
 * label in a row whose background follows focus. The static initializer builds the lambda once,
 * and the getter and retryButtonContent expose it. The body follows the composer protocol: compute
 * change flags, decide whether to skip, then emit or reuse a layout node and set its properties
 * before the children are emitted into it.
 */
package com.cyratra.tv.player;

import b3.ComposeFontWeight;

import e0.DimensionUnits;

import g1.ComposableLambda;

import j3.ComposeDpUnits;

import l6.ContentSlot;

import app.tv.tasks.AlignmentSpecs;
import app.tv.tasks.ComposeLayoutHelper;
import app.tv.tasks.HorizontalAlignment;
import app.tv.tasks.Modifier;
import app.tv.tasks.ModifierCompanion;

import m2.ComposeNodeApplier;
import m2.ComposeNodeProperties;

import q1.ComposeOffset;

import s.BoxLayout;

import s1.NavIconsExtra;

import t1.Color;
import t1.ColorUtils;

import app.data.sports.ThemeColors;

import v0.ComposeUtils;
import v0.Composer;
import v0.ComposerImpl;
import v0.CompositionLocalMap;

import w5.Unit;

import y.ArrangementSpecs;
import y.ColumnLayout;
import y.LayoutResult;
import y.RowLayout;
import y.SizeModifiers;

import z1.ColorTheme;

import z4.EmptyStateView;
import z4.IconView;

public final class ComposableSingletons$LunaPlayerViewKt {
    public static final ComposableSingletons$LunaPlayerViewKt INSTANCE = new ComposableSingletons$LunaPlayerViewKt();

    /**
     * Created once in the static initializer under key 398846702, so every caller of the getter
     * receives the same instance.
     */
    private static ContentSlot lambda$398846702;

    static {
        coil3.compose.b_2 body = new coil3.compose.b_2(1);
        lambda$398846702 = new ComposableLambda(398846702, false, body);
    }

    public static Unit retryButtonContent(boolean focused, Composer composer, int changed) {
        return lambda_398846702$lambda$0(focused, composer, changed);
    }

    /** Row with a retry icon and label on a rounded background tinted by focus. */
    private static final Unit lambda_398846702$lambda$0(boolean focused, Composer composer, int changed) {
        // When the caller has not said whether focused changed (bits 1–2 clear), the composer is
        // asked, and the flags record 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(focused) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18, meaning bit 16 is set plus the
        // "unchanged" value 2 with bit 0 clear. For example, changed=18 can skip, while changed=20
        // always runs.
        boolean shouldRun = (changed & 0x13) != 18;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            // The focused argument only affects this modifier, where it picks the focused or
            // normal theme background behind the rounded clip.
            Modifier modifier = ColumnLayout.paddingDefault(BoxLayout.background(ComposeOffset.clip(SizeModifiers.fillWidth, DimensionUnits.rounded(10)), focused ? ThemeColors.focusedBackground() : ThemeColors.background(), ColorUtils.defaultShape), 12, 0.0f, 2);
            HorizontalAlignment horizontalAlignment = AlignmentSpecs.center;
            LayoutResult layoutResult = RowLayout.measurePolicy(ArrangementSpecs.start, horizontalAlignment, composer, 54);
            long keyHash = composerImpl.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XOR-ing its upper and lower
            // halves.
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composerImpl.currentLocalMap();
            Modifier resolvedModifier = ComposeLayoutHelper.resolve(modifier, composer);
            ComposeNodeApplier nodeConstructor = ComposeNodeProperties.constructor;
            // On the first composition a node is created; on later ones the existing node is
            // reused, and the setters below update it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.setNodeValue(layoutResult, ComposeNodeProperties.setMeasurePolicy, composer);
            ComposeUtils.setNodeValue(localMap, ComposeNodeProperties.setLocalMap, composer);
            ComposeUtils.setNodeValue(keyHashInt, ComposeNodeProperties.setKeyHash, composer);
            ComposeUtils.runNodeOperation(composer, ComposeNodeProperties.initNode);
            ComposeUtils.setNodeValue(resolvedModifier, ComposeNodeProperties.setModifier, composer);
            ColorTheme icon = NavIconsExtra.retryIcon();
            long contentColor = Color.contentColor;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The 16-unit icon, 6-unit spacer and 11 sp label are emitted inside the row node, so
            // they must come before endNode closes it.
            IconView.icon(icon, null, SizeModifiers.size(modifierCompanion, 16), contentColor, composer, 3504);
            ColumnLayout.spacer(SizeModifiers.width(modifierCompanion, 6), composer);
            EmptyStateView.text("Tentar novamente", null, contentColor, ComposeDpUnits.sp(11), ComposeFontWeight.medium, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            composerImpl.endNode(true);
        } else {
            // When skipped, the composer keeps the previous output for this group instead of
            // emitting nodes again.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final ContentSlot getLambda$398846702$Astra4K_app_release() {
        return lambda$398846702;
    }
}
