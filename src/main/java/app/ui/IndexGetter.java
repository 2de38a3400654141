/*
 * Function1 that converts a number to an int index, reads that element of the captured list and
 * returns null whatever the element is. Every variant value, including those above 6, runs the
 * same steps, so variant does not change the result.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexGetter implements Function1 {

   public final int variant;
   public final ArrayList list;

   public IndexGetter(int variant, ArrayList list) {
      this.variant = variant;
      this.list = list;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.variant) {
      case 0:
         {
            int index = ((Number)value).intValue();
            // The read still checks bounds: an index below 0 or at least list.size() throws
            // IndexOutOfBoundsException, and a null argument throws NullPointerException at
            // intValue().
            this.list.get(index);
            break;
         }
      case 1:
         {
            int index = ((Number)value).intValue();
            this.list.get(index);
            break;
         }
      case 2:
         {
            int index = ((Number)value).intValue();
            this.list.get(index);
            break;
         }
      case 3:
         {
            int index = ((Number)value).intValue();
            this.list.get(index);
            break;
         }
      case 4:
         {
            int index = ((Number)value).intValue();
            this.list.get(index);
            break;
         }
      case 5:
         {
            int index = ((Number)value).intValue();
            this.list.get(index);
            break;
         }
      case 6:
         {
            int index = ((Number)value).intValue();
            this.list.get(index);
            break;
         }
      default:
         {
            int index = ((Number)value).intValue();
            this.list.get(index);
            break;
         }
      }
      return null;
   }
}
