package app.compose.util;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The browse lambdas (ChannelRowsContent) hand a plain item-content class to LazyListScope.items
 * wrapped as the compiler would: composableLambdaInstance(key, tracked, block). Kotlin can't type
 * the result as a @Composable function nor cast it (TypeIntrinsics sees arity 2); Java returns it
 * unchecked.
 */
public final class Browse2Bridges {
  private Browse2Bridges() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T composableLambdaInstance(int key, boolean tracked, Object block) {
    return (T) ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
  }
}
