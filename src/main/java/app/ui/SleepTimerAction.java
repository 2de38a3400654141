package app.ui;

public final class SleepTimerAction implements l6.a_2 {
  public final int minutes;
  public final v0.y0_2 session;
  public final v0.z0_2 state;
  public final v0.x0_2 timer;

  public SleepTimerAction(int minutes, v0.x0_2 timer, v0.y0_2 session, v0.z0_2 state) {
    this.minutes = minutes;
    this.timer = timer;
    this.session = session;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    v0.f1_2 composeIntState = (v0.f1_2) timer;
    int selected = minutes;
    composeIntState.h(selected);
    long deadline = 0;
    // Zero or negative minutes leave the deadline at 0. For 30 minutes it is 1,800,000 ms after
    // now; 60000L keeps the math in long.
    if (selected > 0) {
      deadline = (selected * 60000L) + System.currentTimeMillis();
    }
    ((v0.g1_2) session).h(deadline);
    // Clears state once the timer is applied.
    state.setValue(null);
    return w5.n_2.a;
  }
}
