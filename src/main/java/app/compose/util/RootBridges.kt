package app.compose.util

/**
 * Conversão sem checagem de aridade: um lambda @Composable (ComposableLambdaImpl) implementa
 * Function2..Function21, mas o `as` de tipo função do Kotlin só aceita a primeira aridade (2).
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(value: Any): T = value as T
