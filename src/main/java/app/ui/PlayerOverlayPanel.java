/*
 * Builds the body of the audio/subtitle sync card as a three-argument function that draws menu
 * rows through the given composer. The rows read the current delay from PlayerSyncEngine to mark
 * the selected one, and write the chosen offset back to it. Each choice also writes null into
 * menuState, which closes the menu. The "0" row comes first and carries the focus requester,
 * followed by one row per entry of getPlayerSyncOffsetsMs and, for live playback, the muted hint.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyratra.tv.player.AvSyncLogic;
import com.cyratra.tv.player.PlayerSyncEngine;

import java.util.List;

/**
 * Corpo do cartão "Sincronia Áudio / Legendas" (AudioSubtitlesSettingsContent, tipo 1): "0" zera o
 * atraso A/V, depois um passo por linha; escolher aplica, mostra o valor e fecha o menu. Ao vivo, a
 * dica "AO VIVO" fica por baixo.
 */
public final class PlayerOverlayPanel implements kotlin.jvm.functions.Function3 {
    public final Context context;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final boolean isLive;
    /**
     * Every row's click sets this to null, so any choice, including "0", closes the menu.
     */
    public final androidx.compose.runtime.MutableState menuState;

    public PlayerOverlayPanel(Context context, androidx.compose.ui.focus.FocusRequester focusRequester, boolean isLive, androidx.compose.runtime.MutableState menuState) {
        this.context = context;
        this.focusRequester = focusRequester;
        this.isLive = isLive;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips the whole body when the low change bits report nothing changed and the composer
        // allows skipping.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // The zero row only resets the offset and closes the menu; unlike the step rows, it shows
        // no toast.
        kotlin.jvm.functions.Function0 onZero = () -> {
            PlayerSyncEngine.INSTANCE.setAvOffset(0);
            menuState.setValue(null);
            return kotlin.Unit.INSTANCE;
        };
        // Only this row gets the focus requester, so requesting focus lands on "0"; it is marked
        // when the delay is exactly 0.
        PlayerScreensKt.MenuOption("0", onZero, androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion, focusRequester), PlayerSyncEngine.INSTANCE.getAvDelayMs() == 0, composer, 0, 0);
        List<Integer> offsets = PlayerScreensKt.getPlayerSyncOffsetsMs();
        for (Integer offset : offsets) {
            String label = AvSyncLogic.formatOffset(offset);
            kotlin.jvm.functions.Function0 onClick = () -> {
                PlayerSyncEngine.INSTANCE.setAvOffset(offset);
                Toast.makeText(context, label, Toast.LENGTH_SHORT).show();
                menuState.setValue(null);
                return kotlin.Unit.INSTANCE;
            };
            // Keying each row's group by its offset lets Compose keep each row's state tied to
            // that offset if the list changes order.
            composer.startMovableGroup(-1, offset);
            // The current delay goes through the same formatter and is compared as text, so a
            // delay not in the list marks no step row.
            PlayerScreensKt.MenuOption(label, onClick, androidx.compose.ui.Modifier.Companion, label.equals(AvSyncLogic.formatOffset(PlayerSyncEngine.INSTANCE.getAvDelayMs())), composer, 0, 0);
            composer.endMovableGroup();
        }
        if (isLive) {
            // 8.5 sp, na cor das dicas, como a dica do SelectionMenu.
            long fontSize = (1L << 32) | (Float.floatToRawIntBits(8.5f) & 0xFFFFFFFFL);
            app.compose.util.TvUiBridgesKt.Text("AO VIVO", null, app.compose.util.RadioSetBridgesKt.mutedTextColor(), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, 130722, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
