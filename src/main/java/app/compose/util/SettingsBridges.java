package app.compose.util;

import kotlin.jvm.functions.Function3;

/**
 * Bridges of the settings screens. A Kotlin cast of a composable lambda to
 * (Boolean, Composer, Int) -> Unit goes through TypeIntrinsics, which reads the arity of a
 * ComposableLambdaImpl as 2 (it implements Function2 first) and throws; the plain JVM checkcast
 * here succeeds, since ComposableLambdaImpl implements Function3 too.
 */
public final class SettingsBridges {
    private SettingsBridges() {
    }

    @SuppressWarnings("unchecked")
    public static <A, B, C, R> Function3<A, B, C, R> composableContent(Object content) {
        return (Function3<A, B, C, R>) content;
    }
}
