/*
 * Renders one of three media item layouts with Jetpack Compose; switchIndex picks the layout when
 * invoke runs. Index 0 gives a poster card with a rating badge and title. Index 1 gives a
 * horizontal row with thumbnail, name, status line and menu glyph. Any other index gives a compact
 * tile with logo, name and type label. Each layout reads its data from the MediaItemData in mi and
 * uses the selection Boolean to vary colors or borders. Every layout opens nested layout nodes,
 * closes them with endNode in reverse order, and skips its body when the composer reports nothing
 * changed.
 */
package app.tv.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.MediaType;

import java.util.Arrays;
import java.util.Locale;

/**
 * Acts as a three-argument composable lambda; a given instance always draws the layout fixed by
 * switchIndex at construction.
 */
public final class MediaItemCard2 implements Function3 {
    /**
     * 0 selects the poster layout and 1 the row layout; every other value, negatives included,
     * falls to the default tile layout.
     */
    public final int switchIndex;
    public final MediaItemData mi;

    public MediaItemCard2(MediaItemData mi, int i) {
        this.switchIndex = i;
        this.mi = mi;
    }

    /**
     * Expects a Boolean selection flag, the composer and an Integer flag word. A null o fails on
     * unboxing, and other argument types fail on the casts. Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        // Shared rectangle shape for the background bridge calls; the rounded corners come from
        // the clip applied just before each fill.
        Shape rectShape = RectangleShapeKt.getRectangleShape();
        Modifier.Companion base = Modifier.Companion;
        switch (switchIndex) {
            case 0: {
                boolean platSel = (Boolean) o;
                Composer composer = (Composer) o1;
                int p = (Integer) o2;
                // If the caller's flags say nothing about the Boolean, asks the composer whether
                // it changed and records 4 (changed) or 2 (unchanged) in bits 1-2.
                if ((p & 6) == 0) p |= composer.changed(platSel) ? 4 : 2;
                // 0x13 keeps bit 0, the selection bits and bit 4; the body may be skipped only
                // when the result is exactly 18. For example, p = 18 gives false, while p = 20
                // (changed) masks to 16 and renders.
                boolean render = (p & 0x13) != 18;
                Composer comp = composer;
                androidx.compose.runtime.Applier platApp = comp.getApplier();
                if (comp.shouldExecute(render, p & 1)) {
                    Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    float cardRadius = 14;
                    // Card shell: clip to 14-radius corners, fill with a fixed color, then draw a
                    // border on the same rounded shape. Selection thickens the border from 1 to
                    // 1.5 and switches its color.
                    Modifier platBoxMod = RadioSetBridgesKt.border(UiBridgesKt.background(ClipKt.clip(fillMax, TvUiBridgesKt.roundedCornerShape(cardRadius)), ColorKt.Color(4279179050L), rectShape),
                            platSel ? 1.5f : 1f,
                            platSel ? ColorKt.Color(4284790262L) : ColorKt.Color(587202559), TvUiBridgesKt.roundedCornerShape(cardRadius));
                    // Despite its name, this holds the top-start alignment. It is used for the
                    // card box policy and for placing the rating badge.
                    Alignment center = Alignment.Companion.getTopStart();
                    MeasurePolicy platMeas = UiComposeBridges.maybeCachedBoxMeasurePolicy(center, false);
                    long platHash = comp.getCompositeKeyHashCode();
                    // Same high/low XOR fold used for every node key in this class. The hash is
                    // read just before each node is opened.
                    int platKey = (int) (platHash ^ platHash >>> 32);
                    CompositionLocalMap platLocals = comp.getCurrentCompositionLocalMap();
                    Modifier platMerged = ComposedModifierKt.materializeModifier(composer, platBoxMod);
                    Function0 nodeCtor = UiComposeBridges.getConstructor();
                    // Creates the card node on first composition and reuses it afterwards. It
                    // stays open until the last endNode of this branch.
                    comp.startReusableNode(); if (comp.getInserting()) comp.createNode(nodeCtor); else comp.useNode();
                    Function2 setMeasure = UiComposeBridges.getSetMeasurePolicy();
                    UiComposeBridges.set(composer, platMeas, setMeasure);
                    Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
                    UiComposeBridges.set(composer, platLocals, setLocals);
                    Integer platKeyBoxed = platKey;
                    Function2 setKey = UiComposeBridges.getSetCompositeKeyHash();
                    UiComposeBridges.set(composer, platKeyBoxed, setKey);
                    Function1 keyUpdate = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
                    UiComposeBridges.reconcile(composer, keyUpdate);
                    Function2 setModifier = UiComposeBridges.getSetModifier();
                    UiComposeBridges.set(composer, platMerged, setModifier);
                    int imageFlags = MediaItemData.$stable | 0xdb0;
                    MediaItemData item = mi;
                    // The image fills the card and is cropped. It is emitted first, so the
                    // gradient, badge and title stack on top of it.
                    MediaImagesKt.MediaItemImage(item, fillMax, false, ContentScale.Companion.getCrop(), composer, imageFlags, 0);
                    // Degradê escuro sobre a imagem
                    long transparent = ColorKt.Color(0);
                    Object top = UiBridgesKt.boxImpl(transparent);
                    Object middle = UiBridgesKt.boxImpl(transparent);
                    long shade = ColorKt.Color(1140850688);
                    Object shadeColor = UiBridgesKt.boxImpl(shade);
                    long dark = ColorKt.Color(4060350225L);
                    // Four evenly spaced stops: the two transparent ones keep the top third of the
                    // image clear, and the last two shade the lower part where the title sits.
                    BoxKt.Box(BackgroundKt.background(fillMax, UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{top, middle, shadeColor, UiBridgesKt.boxImpl(dark)})), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);
                    // Nota com uma casa decimal; "5.0" quando não há nota
                    String rating = item.getRating() > 0.0
                            ? String.format(Locale.US, "%.1f",
                            Arrays.copyOf(new Object[]{Double.valueOf(item.getRating())}, 1)) : "5.0";
                    // The rating above is formatted with Locale.US, so the separator is always a
                    // dot (8.14 gives "8.1"). The > 0.0 test sends zero and negative ratings to
                    // the fallback text too.
                    BoxScopeInstance box = BoxScopeInstance.INSTANCE;
                    // Places the badge at the card's top-start corner, inset by 8.
                    Modifier badgePadded = RadioSetBridgesKt.padding(box.align(base, center), 8);
                    float badgeCorner = 10;
                    // Badge shell built like the card: clip, fill, then a 1-wide border on the
                    // same 10-radius shape.
                    Modifier badgeMod = RadioSetBridgesKt.border(UiBridgesKt.background(ClipKt.clip(badgePadded, TvUiBridgesKt.roundedCornerShape(badgeCorner)), ColorKt.Color(3641710374L), rectShape), 1,
                            ColorKt.Color(872415231), TvUiBridgesKt.roundedCornerShape(badgeCorner));
                    float gap = 3;
                    // gap (3) is used here as an inner padding value and again below as the spacer
                    // width between star and number.
                    Modifier badgeInner = TvUiBridgesKt.padding(badgeMod, 7, gap, 0);
                    MeasurePolicy badgeMeas = UiComposeBridges.maybeCachedBoxMeasurePolicy(center, false);
                    long badgeHash = comp.getCompositeKeyHashCode();
                    int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
                    CompositionLocalMap badgeLocals = comp.getCurrentCompositionLocalMap();
                    Modifier badgeMerged = ComposedModifierKt.materializeModifier(composer, badgeInner);
                    comp.startReusableNode(); if (comp.getInserting()) comp.createNode(nodeCtor); else comp.useNode();
                    UiComposeBridges.set(composer, badgeMeas, setMeasure);
                    UiComposeBridges.set(composer, badgeLocals, setLocals);
                    UiComposeBridges.set(composer, badgeKey, setKey); UiComposeBridges.reconcile(composer, keyUpdate);
                    UiComposeBridges.set(composer, badgeMerged, setModifier);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // Row that centers the star and the number vertically inside the badge.
                    MeasurePolicy ratingRow = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    long rowHash = comp.getCompositeKeyHashCode();
                    int rowKey = (int) (rowHash ^ rowHash >>> 32);
                    CompositionLocalMap rowLocals = comp.getCurrentCompositionLocalMap();
                    Modifier rowMerged = ComposedModifierKt.materializeModifier(composer, base);
                    comp.startReusableNode(); if (comp.getInserting()) comp.createNode(nodeCtor); else comp.useNode();
                    UiComposeBridges.set(composer, ratingRow, setMeasure);
                    UiComposeBridges.set(composer, rowLocals, setLocals);
                    UiComposeBridges.set(composer, rowKey, setKey); UiComposeBridges.reconcile(composer, keyUpdate);
                    UiComposeBridges.set(composer, rowMerged, setModifier);
                    long gold = ColorKt.Color(4294956800L);
                    long starSize = TextUnitKt.getSp(9);
                    FontWeight bold = FontWeight.Companion.getBold();
                    // Star glyph at 9sp bold in the same gold as the number that follows at 10sp
                    // extra bold.
                    TvUiBridgesKt.Text("\u2605", null, gold, starSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, 131026, composer, 0, 0);
                    SpacerKt.Spacer(RadioSetBridgesKt.width(base, gap), composer, 0);
                    TvUiBridgesKt.Text(rating, null, ColorKt.Color(4294956800L), TextUnitKt.getSp(10), FontWeight.Companion.getExtraBold(), 0L, null, 0L, 0, false, 0, 0,
                            null, null, 131026, composer, 0, 0);
                    // Closes the row, then the badge box, so the title column below becomes a
                    // direct child of the card node.
                    comp.endNode();
                    comp.endNode();
                    // Bottom-start alignment puts the title on the card's lower edge, over the
                    // shaded end of the gradient. badgeCorner (10) is reused as the padding value.
                    Modifier titleMod = TvUiBridgesKt.padding(box.align(base, Alignment.Companion.getBottomStart()), badgeCorner, badgeCorner, 0);
                    MeasurePolicy titleColumn = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    long titleHash = comp.getCompositeKeyHashCode();
                    int titleKey = (int) (titleHash ^ titleHash >>> 32);
                    CompositionLocalMap titleLocals = comp.getCurrentCompositionLocalMap();
                    Modifier titleMerged = ComposedModifierKt.materializeModifier(composer, titleMod);
                    comp.startReusableNode(); if (comp.getInserting()) comp.createNode(nodeCtor); else comp.useNode();
                    UiComposeBridges.set(composer, titleColumn, setMeasure);
                    UiComposeBridges.set(composer, titleLocals, setLocals);
                    UiComposeBridges.set(composer, titleKey, setKey); UiComposeBridges.reconcile(composer, keyUpdate);
                    UiComposeBridges.set(composer, titleMerged, setModifier);
                    // The title column holds only the item name, in white at 12sp bold.
                    TvUiBridgesKt.Text(item.getName(), null, ColorKt.Color(4294967295L), TextUnitKt.getSp(12), bold, 0L, null, TextUnitKt.getSp(15), 2, false, 2, 0,
                            null, null, 119762, composer, 0, 0);
                    comp.endNode();
                    // Closes the title column, then the card node opened at the start of this
                    // branch.
                    comp.endNode();
                } else { comp.skipToGroupEnd(); }
                return unit;
            }

            case 1: {
                boolean movSel = (Boolean) o;
                Composer composer = (Composer) o1;
                int p = (Integer) o2;
                // Same change-bit handling as the poster card, applied to this row's selection
                // flag.
                if ((p & 6) == 0) p |= composer.changed(movSel) ? 4 : 2;
                boolean render = (p & 0x13) != 18;
                Composer comp = composer;
                androidx.compose.runtime.Applier rNodeApp = comp.getApplier();
                if (comp.shouldExecute(render, p & 1)) {
                    Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    // Row background clipped to 7-radius corners, with a fill color that depends
                    // on movSel. This layout draws no border.
                    Modifier rowMod = UiBridgesKt.background(ClipKt.clip(fillMax, TvUiBridgesKt.roundedCornerShape(7)),
                            ColorKt.Color(movSel ? 4279115832L : 4278718750L), rectShape);
                    float padding = 5;
                    // padding (5) insets the row content and is reused below as the thumbnail's
                    // corner radius.
                    Modifier rowPadded = RadioSetBridgesKt.padding(rowMod, padding);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowMeas = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    long rowHash = comp.getCompositeKeyHashCode();
                    int rowKey = (int) (rowHash ^ rowHash >>> 32);
                    CompositionLocalMap rowLocals = comp.getCurrentCompositionLocalMap();
                    Modifier rowMerged = ComposedModifierKt.materializeModifier(composer, rowPadded);
                    Function0 rNodeCtor = UiComposeBridges.getConstructor();
                    comp.startReusableNode(); if (comp.getInserting()) comp.createNode(rNodeCtor); else comp.useNode();
                    Function2 setMeasure = UiComposeBridges.getSetMeasurePolicy();
                    UiComposeBridges.set(composer, rowMeas, setMeasure);
                    Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
                    UiComposeBridges.set(composer, rowLocals, setLocals);
                    Integer rowKeyBoxed = rowKey;
                    Function2 setKey = UiComposeBridges.getSetCompositeKeyHash();
                    UiComposeBridges.set(composer, rowKeyBoxed, setKey);
                    Function1 keyUpdate = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
                    UiComposeBridges.reconcile(composer, keyUpdate);
                    Function2 setModifier = UiComposeBridges.getSetModifier();
                    UiComposeBridges.set(composer, rowMerged, setModifier);
                    // Fixed 156 by 48 thumbnail box clipped to rounded corners; the image inside
                    // fills it with Crop.
                    Modifier posterMod = ClipKt.clip(RadioSetBridgesKt.height(RadioSetBridgesKt.width(base, 156), 48), TvUiBridgesKt.roundedCornerShape(padding));
                    MeasurePolicy posterMeas = UiComposeBridges.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    long posterHash = comp.getCompositeKeyHashCode();
                    int posterKey = (int) (posterHash ^ posterHash >>> 32);
                    CompositionLocalMap posterLocals = comp.getCurrentCompositionLocalMap();
                    Modifier posterMerged = ComposedModifierKt.materializeModifier(composer, posterMod);
                    comp.startReusableNode(); if (comp.getInserting()) comp.createNode(rNodeCtor); else comp.useNode();
                    UiComposeBridges.set(composer, posterMeas, setMeasure);
                    UiComposeBridges.set(composer, posterLocals, setLocals);
                    UiComposeBridges.set(composer, posterKey, setKey); UiComposeBridges.reconcile(composer, keyUpdate);
                    UiComposeBridges.set(composer, posterMerged, setModifier);
                    int imageFlags = MediaItemData.$stable | 0xc30;
                    MediaItemData item = mi;
                    MediaImagesKt.MediaItemImage(item, fillMax, false, ContentScale.Companion.getCrop(), composer, imageFlags, 4);
                    // Closes the thumbnail box, so the spacer and text column that follow are
                    // siblings inside the row.
                    comp.endNode();
                    SpacerKt.Spacer(RadioSetBridgesKt.width(base, 12), composer, 0);
                    if (!(1.0F > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the text column take the row width left over
                    // once the thumbnail, spacer and trailing glyph are measured.
                    Modifier columnMod = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy columnMeas = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    long columnHash = comp.getCompositeKeyHashCode();
                    int columnKey = (int) (columnHash ^ columnHash >>> 32);
                    CompositionLocalMap columnLocals = comp.getCurrentCompositionLocalMap();
                    Modifier columnMerged = ComposedModifierKt.materializeModifier(composer, columnMod);
                    comp.startReusableNode(); if (comp.getInserting()) comp.createNode(rNodeCtor); else comp.useNode();
                    UiComposeBridges.set(composer, columnMeas, setMeasure);
                    UiComposeBridges.set(composer, columnLocals, setLocals);
                    UiComposeBridges.set(composer, columnKey, setKey); UiComposeBridges.reconcile(composer, keyUpdate);
                    UiComposeBridges.set(composer, columnMerged, setModifier);
                    // Name line at 12sp in the shared light text color.
                    TvUiBridgesKt.Text(item.getName(), null, RadioSetBridgesKt.lightTextColor(), TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 1, 0, null,
                            null, 122866, composer, 0, 0);
                    // Rótulo de status: assistido, progresso ou tipo da mídia
                    String status;
                    // Watched takes precedence over progress, and progress over type. An item that
                    // is both watched and partly played shows only the watched label.
                    if (item.getWatched()) {
                        status = "\u2713 ASSISTIDO";
                    } else if (item.getProgress() > 0.0F) {
                        // Progress is a fraction scaled to percent and truncated by the int cast,
                        // e.g. 0.456 gives "Progresso 45%". A progress of exactly 0 falls through
                        // to the type label.
                        status = "Progresso " + (int) (item.getProgress() * 100) + "%";
                    } else {
                        MediaType type = item.getType();
                        // A null type throws NullPointerException at this switch; a constant other
                        // than the four listed throws NoWhenBranchMatchedException.
                        switch (type) {
                            case LIVE: status = "AO VIVO"; break;
                            case MOVIE: status = "FILME"; break;
                            case SERIES: status = "S\u00c9RIE"; break;
                            case EPISODE: status = "EPIS\u00d3DIO"; break;
                            default: throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    // The muted color is shared by the status line and the trailing menu glyph.
                    long secondary = RadioSetBridgesKt.mutedTextColor();
                    TvUiBridgesKt.Text(status, null, secondary, TextUnitKt.getSp(8), null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer, 0, 0);
                    // Closes the text column. The 16sp glyph below is the row's last child, and
                    // the final endNode closes the row.
                    comp.endNode();
                    TvUiBridgesKt.Text("\u22ee", null, secondary, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, null, 131058, composer, 0, 0);
                    comp.endNode();
                } else { comp.skipToGroupEnd(); }
                return unit;
            }

            default: {
                boolean selected = (Boolean) o;
                Composer composer = (Composer) o1;
                int p = (Integer) o2;
                if ((p & 6) == 0) p |= composer.changed(selected) ? 4 : 2;
                boolean render = (p & 0x13) != 18;
                // Bit 0 of p is passed to shouldExecute alongside the render decision, as in the
                // other two layouts.
                int skipFlag = p & 1;
                Composer comp = composer;
                androidx.compose.runtime.Applier cardApp = comp.getApplier();
                if (comp.shouldExecute(render, skipFlag)) {
                    Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    float cardRadius = 8;
                    // Selected cards use a fixed fill color, others the theme's card background;
                    // corners are clipped to radius 8.
                    Modifier cardMod = UiBridgesKt.background(ClipKt.clip(fillMax, TvUiBridgesKt.roundedCornerShape(cardRadius)),
                            selected ? ColorKt.Color(4279706938L) : app.tv.theme.ColorKt.getCardBackground(), rectShape);
                    // tileRadius (7) is also the card's first padding value and the logo tile's
                    // corner radius.
                    float tileRadius = 7;
                    Modifier cardPadded = TvUiBridgesKt.padding(cardMod, tileRadius, 6, 0);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    MeasurePolicy cardMeas = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    long cardHash = comp.getCompositeKeyHashCode();
                    CompositionLocalMap cardLocals = comp.getCurrentCompositionLocalMap();
                    Modifier cardMerged = ComposedModifierKt.materializeModifier(composer, cardPadded);
                    Function0 cardNodeCtor = UiComposeBridges.getConstructor();
                    comp.startReusableNode();
                    int cardKey = (int) (cardHash ^ cardHash >>> 32);
                    if (comp.getInserting()) comp.createNode(cardNodeCtor); else comp.useNode();
                    Function2 setMeasure = UiComposeBridges.getSetMeasurePolicy();
                    UiComposeBridges.set(composer, cardMeas, setMeasure);
                    Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
                    UiComposeBridges.set(composer, cardLocals, setLocals);
                    Integer cardKeyBoxed = cardKey;
                    Function2 setKey = UiComposeBridges.getSetCompositeKeyHash();
                    UiComposeBridges.set(composer, cardKeyBoxed, setKey);
                    Function1 keyUpdate = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
                    UiComposeBridges.reconcile(composer, keyUpdate);
                    Function2 setModifier = UiComposeBridges.getSetModifier();
                    UiComposeBridges.set(composer, cardMerged, setModifier);
                    // Square 46 logo tile with its own fill. The image inside uses Fit, so the
                    // whole logo stays visible instead of being cropped.
                    Modifier logoTileMod = UiBridgesKt.background(ClipKt.clip(RadioSetBridgesKt.size(base, 46), TvUiBridgesKt.roundedCornerShape(tileRadius)), ColorKt.Color(4278849046L), rectShape);
                    MeasurePolicy logoMeas = UiComposeBridges.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    long logoHash = comp.getCompositeKeyHashCode();
                    int logoKey = (int) (logoHash ^ logoHash >>> 32);
                    CompositionLocalMap logoLocals = comp.getCurrentCompositionLocalMap();
                    Modifier logoMerged = ComposedModifierKt.materializeModifier(composer, logoTileMod);
                    comp.startReusableNode(); if (comp.getInserting()) comp.createNode(cardNodeCtor); else comp.useNode();
                    UiComposeBridges.set(composer, logoMeas, setMeasure);
                    UiComposeBridges.set(composer, logoLocals, setLocals);
                    UiComposeBridges.set(composer, logoKey, setKey); UiComposeBridges.reconcile(composer, keyUpdate);
                    UiComposeBridges.set(composer, logoMerged, setModifier);
                    int imageFlags = MediaItemData.$stable | 0xc30;
                    MediaItemData item = mi;
                    MediaImagesKt.MediaItemImage(item, fillMax, false, ContentScale.Companion.getFit(), composer, imageFlags, 4);
                    comp.endNode();
                    // cardRadius (8) also serves as the gap between the logo tile and the text
                    // column.
                    SpacerKt.Spacer(RadioSetBridgesKt.width(base, cardRadius), composer, 0);
                    if (!(1.0F > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Same weight-1 fill as the row layout, so the text column takes the remaining
                    // width of the card.
                    Modifier cardTextMod = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy cardText = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    long textHash = comp.getCompositeKeyHashCode();
                    int textKey = (int) (textHash ^ textHash >>> 32);
                    CompositionLocalMap cardTextLocals = comp.getCurrentCompositionLocalMap();
                    Modifier cardTextMerged = ComposedModifierKt.materializeModifier(composer, cardTextMod);
                    comp.startReusableNode(); if (comp.getInserting()) comp.createNode(cardNodeCtor); else comp.useNode();
                    UiComposeBridges.set(composer, cardText, setMeasure);
                    UiComposeBridges.set(composer, cardTextLocals, setLocals);
                    UiComposeBridges.set(composer, textKey, setKey); UiComposeBridges.reconcile(composer, keyUpdate);
                    UiComposeBridges.set(composer, cardTextMerged, setModifier);
                    // Name at 8.5sp semibold in white, followed by a spacer 2 high and then the
                    // type label.
                    TvUiBridgesKt.Text(item.getName(), null, ColorKt.Color(4294967295L), TextUnitKt.getSp(8.5), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 2, false, 2, 0,
                            null, null, 120786, composer, 0, 0);
                    SpacerKt.Spacer(RadioSetBridgesKt.height(base, 2), composer, 0);
                    MediaType type = item.getType();
                    String typeLabel;
                    // Live items are labelled "CANAL" here, where the row layout shows "AO VIVO".
                    // A null type or an unlisted constant fails the same way as there.
                    switch (type) {
                        case LIVE: typeLabel = "CANAL"; break;
                        case MOVIE: typeLabel = "FILME"; break;
                        case SERIES: typeLabel = "S\u00c9RIE"; break;
                        case EPISODE: typeLabel = "EPIS\u00d3DIO"; break;
                        default: throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // Selection switches the label between a fixed highlight color and the muted
                    // text color, at 6.5sp.
                    TvUiBridgesKt.Text(typeLabel, null, selected ? ColorKt.Color(4292659199L) : RadioSetBridgesKt.mutedTextColor(), TextUnitKt.getSp(6.5), null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, 131058, composer, 0, 0);
                    // Closes the text column, then the card row.
                    comp.endNode();
                    comp.endNode();
                } else { comp.skipToGroupEnd(); }
                return unit;
            }
        }
    }
}
