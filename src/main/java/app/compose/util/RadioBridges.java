package app.compose.util;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's cast of a @Composable lambda to a 3-argument function type goes through
 * TypeIntrinsics.beforeCheckcastToFunctionOfArity, which sees ComposableLambdaImpl as arity 2 (it
 * implements Function2 first) and throws. Java's plain checkcast holds.
 */
public final class RadioBridges {
  private RadioBridges() {
  }

  /** The compiled form of a @Composable (T) -> Unit lambda: (T, Composer, Int) -> Unit. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static <A, B, C, R> Function3<A, B, C, R> function3(Object composableLambda) {
    return (Function3) composableLambda;
  }
}
