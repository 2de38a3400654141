/*
 * Content that forwards its text to one of three heading functions depending on kind. Kind 0 calls
 * SectionHeader, kind 1 calls SeriesLabel and any other kind calls SettingsScreen.SectionTitle.
 * The incoming changed value is only unboxed. The stored changedFlags with bit 0 set go through
 * v0.q_2.I.
 */
package app.ui;

public final class TextContent implements l6.e_2 {
   public final int kind;
   public final String text;
   public final int changedFlags;

   public TextContent(String text, int changedFlags, int kind) {
      this.kind = kind;
      this.text = text;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      v0.k_2 composer = (v0.k_2) composerArg;
      ((Integer) changedArg).getClass();
      switch(kind) {
         case 0:
            {
               // Bit 0 is forced on in every branch. For example, changedFlags 4 becomes 5 before
               // v0.q_2.I.
               int flags = v0.q_2.I(this.changedFlags | 1);
               ChannelScreenKt.SectionHeader(this.text, composer, flags);
               break;
            }
         case 1:
            {
               int flags = v0.q_2.I(this.changedFlags | 1);
               ChannelScreenKt.SeriesLabel(this.text, composer, flags);
               break;
            }
         default:
            {
               int flags = v0.q_2.I(this.changedFlags | 1);
               SettingsScreen.SectionTitle(this.text, composer, flags);
               break;
            }
      }

      return w5.n_2.a;
   }
}
