/*
 * Zero-argument callback that binds one SportsEngine.SportEvent to a one-argument callback; each
 * invoke passes that same event to callback and returns Unit, dropping whatever callback returns.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventCallback implements Function0<Unit> {

   public final Function1 callback;
   public final SportsEngine.SportEvent event;

   public EventCallback(Function1 callback, SportsEngine.SportEvent event) {
      this.callback = callback;
      this.event = event;
   }

   @Override
   public final Unit invoke() {
      this.callback.invoke(this.event);
      return Unit.INSTANCE;
   }
}
