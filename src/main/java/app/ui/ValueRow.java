/*
 * Content that calls SeriesUiKt.MetadataRow with the captured value, title, colorRes and subtitle.
 * The flags passed on are v0.q_2.I(1) on every call.
 */
package app.ui;

public final class ValueRow implements l6.e_2 {
   public final double value;
   public final String title;
   public final int colorRes;
   public final String subtitle;

   public ValueRow(double value, String title, int colorRes, String subtitle, int flags) {
      this.value = value;
      this.title = title;
      this.colorRes = colorRes;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      v0.k_2 composer = (v0.k_2) composerArg;
      ((Integer) changedArg).getClass();
      int flags = v0.q_2.I(1);
      SeriesUiKt.MetadataRow(this.value, this.title, this.colorRes, this.subtitle, composer, flags);
      return w5.n_2.a;
   }
}
