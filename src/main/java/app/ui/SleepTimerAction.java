/*
 * Applies a chosen sleep-timer length. It stores the minutes, then stores an absolute deadline in
 * milliseconds, or 0 when the minutes are not positive, and finally sets state to null.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SleepTimerAction implements Function0 {
  public final int minutes;
  public final MutableLongState session;
  public final MutableState state;
  public final MutableIntState timer;

  public SleepTimerAction(int minutes, MutableIntState timer, MutableLongState session, MutableState state) {
    this.minutes = minutes;
    this.timer = timer;
    this.session = session;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    MutableIntState composeIntState = timer;
    int selected = minutes;
    composeIntState.setIntValue(selected);
    long deadline = 0;
    if (selected > 0) {
      // Example: 30 minutes gives 30 * 60000 = 1,800,000 ms past the current clock; the long
      // literal makes the product long, so it cannot overflow int.
      deadline = (selected * 60000L) + System.currentTimeMillis();
    }
    session.setLongValue(deadline);
    state.setValue(null);
    return Unit.INSTANCE;
  }
}
