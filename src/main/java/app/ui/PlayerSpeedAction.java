/*
 * Click handler that sets a fixed playback rate on the player when one exists, then clears a
 * shared state value.
 */
package app.ui;

import com.cyratra.tv.player.LunaPlayerController;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerSpeedAction implements Function0 {

   public final LunaPlayerController player;
   public final float speed;
   public final MutableState speedState;

   public PlayerSpeedAction(final LunaPlayerController player, final float rate, final MutableState speedRequest) {
      this.player = player;
      this.speed = rate;
      this.speedState = speedRequest;
   }

   @Override
   public final Object invoke() {
      LunaPlayerController player = this.player;
      if (player != null) {
         player.setSpeed(this.speed);
      }

      // The reset runs even when player is null.
      this.speedState.setValue(null);
      return Unit.INSTANCE;
   }
}
