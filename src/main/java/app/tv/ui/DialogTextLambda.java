/*
 * Holds one text-button call and replays it. invoke casts its first argument to v0.k_2 and,
 * depending on kind, hands the stored text, onClick, modifier, enabled and masks to
 * PlayerScreens.PlayerOverlayChip or to ScreenComponentsKt.TextOptionButton.
 */
package app.tv.ui;

import app.ui.PlayerScreens;

public final class DialogTextLambda implements l6.e_2 {
  /**
   * kind is set only by which constructor runs. Taking modifier before enabled gives 1, which
   * calls PlayerOverlayChip. Taking enabled before modifier gives 0, which falls to the default
   * branch and calls TextOptionButton.
   */
  public final int kind;
  public final String text;
  public final l6.a_2 onClick;
  public final m1.q_2 modifier;
  public final boolean enabled;
  public final int changed;
  public final int defaultChanged;

  public DialogTextLambda(String text, l6.a_2 onClick, m1.q_2 modifier, boolean enabled, int changed, int defaultChanged) {
    this.kind = 1;
    this.text = text;
    this.onClick = onClick;
    this.modifier = modifier;
    this.enabled = enabled;
    this.changed = changed;
    this.defaultChanged = defaultChanged;
  }

  public DialogTextLambda(String text, l6.a_2 onClick, boolean enabled, m1.q_2 modifier, int changed, int defaultChanged) {
    this.kind = 0;
    this.text = text;
    this.onClick = onClick;
    this.modifier = modifier;
    this.enabled = enabled;
    this.changed = changed;
    this.defaultChanged = defaultChanged;
  }
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.kind) {
      case 1: {
        v0.k_2 playerDialog = (v0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // Both branches derive the changed value from the stored changed with bit 0 set, passed
        // through v0.q_2.I; defaultChanged goes through as stored.
        int changedRes = v0.q_2.I(this.changed | 1);
        PlayerScreens.PlayerOverlayChip(changedRes, this.defaultChanged, this.text, this.onClick, this.modifier, playerDialog, this.enabled);
        break;
      }
      default: {
        v0.k_2 resourceDialog = (v0.k_2) composerArg;
        ((Number) changedArg).intValue();
        int changedRes = v0.q_2.I(this.changed | 1);
        ScreenComponentsKt.TextOptionButton(changedRes, this.defaultChanged, this.text, this.onClick, this.modifier, resourceDialog, this.enabled);
        break;
      }
    }
    return w5.n_2.a;
  }


}
