/*
 * Repeats a SportsHubScreens.favoriteTeamsSection call with the stored items, labels and
 * callbacks. kind is kept from the constructor, but both switch branches make the identical call
 * with the fixed flags 3073 through v0.q_2.I, so every kind value renders the same section.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class TrackMenuContent implements l6.e_2 {
  public final int kind;
  public final List items;
  public final Map labels;
  public final l6.a_2 onDismiss;
  public final l6.c_2 onSelect;

  public TrackMenuContent(List list, Map map, l6.c_2 onSelect, l6.a_2 onDismiss, int changed, int kind) {
    this.kind = kind;
    items = list;
    labels = map;
    this.onSelect = onSelect;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.kind) {
      case 0: {
        v0.k_2 composer = (v0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        SportsHubScreens.favoriteTeamsSection(items, labels, onSelect, onDismiss, composer, v0.q_2.I(3073));
        return w5.n_2.a;
      }
      default: {
        v0.k_2 composer = (v0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        SportsHubScreens.favoriteTeamsSection(items, labels, onSelect, onDismiss, composer, v0.q_2.I(3073));
        return w5.n_2.a;
      }
    }
  }
}
