/*
 * Holds the arguments of one PlayerScreens.OptionsMenu call in final fields so the call can be
 * replayed later with a given composer. The invoke method takes the composer from its first
 * argument and passes all ten stored values to OptionsMenu unchanged.
 */
package app.ui;

import java.util.List;

public final class MediaBlockContent implements l6.e_2 {
      public final String $text;
      public final List $initialSeason;
      public final String $description;
      public final String $completionText;
      public final l6.a_2 $secondaryLabel;
      public final l6.c_2 $rail;
      public final String $details;
      public final boolean $endorsed;
      public final r1.u_2 $liked;
      public final m1.q_2 $modifier;

      public MediaBlockContent(String $text, List $initialSeason, String $description, String $completionText, l6.a_2 $secondaryLabel, l6.c_2 $rail, String $details, boolean $endorsed, r1.u_2 $liked, m1.q_2 $modifier, int changedFlags) {
         this.$text = $text;
         this.$initialSeason = $initialSeason;
         this.$description = $description;
         this.$completionText = $completionText;
         this.$secondaryLabel = $secondaryLabel;
         this.$rail = $rail;
         this.$details = $details;
         this.$endorsed = $endorsed;
         this.$liked = $liked;
         this.$modifier = $modifier;
      }

      @Override
      public final Object invoke(Object composerArg, Object changedArg) {
         // The first argument must be a v0.k_2, or the cast throws ClassCastException.
         v0.k_2 composer = (v0.k_2) composerArg;
         ((Integer) changedArg).getClass();
         // The flags passed on come from v0.q_2.I with a fixed constant, so every replay passes
         // the same value whatever changedArg held.
         int changed = v0.q_2.I(805334407);
         PlayerScreens.OptionsMenu(this.$text, this.$initialSeason, this.$description, this.$completionText, this.$secondaryLabel, this.$rail, this.$details, this.$endorsed, this.$liked, this.$modifier, composer, changed);
         return w5.n_2.a;
      }
}
