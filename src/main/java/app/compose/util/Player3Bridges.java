package app.compose.util;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

/** Pontes do player (onda 7): membros internos da biblioteca que o Kotlin não alcança. */
public final class Player3Bridges {
    private Player3Bridges() {
    }

    /** BoxScopeInstance é interno no Kotlin; o Java o enxerga como público. */
    public static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }
}
