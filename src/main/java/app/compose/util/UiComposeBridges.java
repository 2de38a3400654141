package app.compose.util;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Calls that decompiled Kotlin code makes with the composer passed by hand. Kotlin (with the
 * Compose compiler) may not call a @Composable from a plain function, nor reach the
 * library's @PublishedApi internal helpers; Java can. One method per library member, named
 * after it, same arguments in the same order.
 */
public final class UiComposeBridges {
  private UiComposeBridges() {
  }

  /** animateFloatAsState(targetValue, animationSpec, label = label); visibilityThreshold and finishedListener defaulted. */
  public static State<Float> animateFloatAsState(float targetValue, AnimationSpec<Float> animationSpec, String label, Composer composer, int changed) {
    return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed, 20);
  }

  /** rememberInfiniteTransition(label). */
  public static InfiniteTransition rememberInfiniteTransition(String label, Composer composer) {
    return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, 0, 0);
  }

  /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label). */
  public static State<Float> animateFloat(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed) {
    return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, 0);
  }

  /** The inlined body of rememberCoroutineScope(): createCompositionCoroutineScope(EmptyCoroutineContext, composer). */
  public static CoroutineScope createCompositionCoroutineScope(Composer composer) {
    return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
  }

  /** The inlined body of Box: BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
  public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
    return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
  }

  /** ComposedModifierKt.materializeModifier(composer, modifier). */
  public static Modifier materializeModifier(Composer composer, Modifier modifier) {
    return ComposedModifierKt.materializeModifier(composer, modifier);
  }

  // ComposeUiNode is internal to Kotlin: its Companion's node constructor and setters, untyped.

  /** ComposeUiNode.Companion.getConstructor(). */
  @SuppressWarnings("rawtypes")
  public static Function0 getConstructor() {
    return ComposeUiNode.Companion.getConstructor();
  }

  /** ComposeUiNode.Companion.getSetMeasurePolicy(). */
  @SuppressWarnings("rawtypes")
  public static Function2 getSetMeasurePolicy() {
    return ComposeUiNode.Companion.getSetMeasurePolicy();
  }

  /** ComposeUiNode.Companion.getSetResolvedCompositionLocals(). */
  @SuppressWarnings("rawtypes")
  public static Function2 getSetResolvedCompositionLocals() {
    return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
  }

  /** ComposeUiNode.Companion.getSetCompositeKeyHash(). */
  @SuppressWarnings("rawtypes")
  public static Function2 getSetCompositeKeyHash() {
    return ComposeUiNode.Companion.getSetCompositeKeyHash();
  }

  /** ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(). */
  @SuppressWarnings("rawtypes")
  public static Function1 getApplyOnDeactivatedNodeAssertion() {
    return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
  }

  /** ComposeUiNode.Companion.getSetModifier(). */
  @SuppressWarnings("rawtypes")
  public static Function2 getSetModifier() {
    return ComposeUiNode.Companion.getSetModifier();
  }

  /** Updater.set-impl(composer, value, block): applies block when inserting or when value changed. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void set(Composer composer, Object value, Function2 block) {
    if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
      composer.updateRememberedValue(value);
      composer.apply(value, block);
    }
  }

  /** Updater.reconcile-impl(composer, block): applies block to the current node. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void reconcile(Composer composer, Function1 block) {
    composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node));
  }

  // Lazy-list internals (Kotlin-internal classes) built by remembered provider lambdas.

  /** new LazyListIntervalContent(content): the interval content of a LazyColumn/LazyRow. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static Object newLazyListIntervalContent(Function1 content) {
    return new androidx.compose.foundation.lazy.LazyListIntervalContent(content);
  }

  /** new LazyGridIntervalContent(content): the interval content of a lazy grid. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static Object newLazyGridIntervalContent(Function1 content) {
    return new androidx.compose.foundation.lazy.grid.LazyGridIntervalContent(content);
  }
}
