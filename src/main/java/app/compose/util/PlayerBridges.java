package app.compose.util;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Chamadas Java a composables do player (o painel de opções monta sua lista fora de um @Composable). */
public final class PlayerBridges {
  private PlayerBridges() {}

  /** LazyColumn(modifier) { content } com os demais parâmetros no padrão. */
  public static void lazyColumn(Modifier modifier, Function1<? super LazyListScope, Unit> content, Composer composer, int changed) {
    LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, false, null, content, composer, changed, 510);
  }
}
