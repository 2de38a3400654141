package components;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.n_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

import com.cyratra.tv.MainActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Kind 0 reacts only to ON_STOP; every other kind reacts only to ON_DESTROY.
 */
public final class ActivityLifecycleObserver implements s_2 {
   public final int kind;
   public final MainActivity activity;

   public ActivityLifecycleObserver(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void b(u_2 source, n_2 event) {
      switch (this.kind) {
         case 0:
            Activity current = this.activity;
            if (event == n_2.ON_STOP) {
               Window window = current.getWindow();
               if (window != null) {
                  // peekDecorView returns null instead of creating a decor view that was never
                  // built.
                  View decorView = window.peekDecorView();
                  if (decorView != null) {
                     decorView.cancelPendingInputEvents();
                  }
               }
            }
            break;
         default:
            MainActivity owner = this.activity;
            if (event == n_2.ON_DESTROY) {
               owner.e.b = null;
               // View models outlive a configuration change, so they are released and the store
               // emptied only on a final destroy.
               if (!owner.isChangingConfigurations()) {
                  LinkedHashMap viewModels = owner.d().a;
                  Iterator<p0_2> iterator = viewModels.values().iterator();
                  while (iterator.hasNext()) {
                     p0_2 releasable = iterator.next();
                     releasable.a();
                  }
                  // Cleared after every entry's a() has run, so none is skipped.
                  viewModels.clear();
               }
               c.g_2 callback = owner.i;
               // The callback is removed both as a posted runnable and as a draw listener so
               // neither outlives the activity.
               callback.g.getWindow().getDecorView().removeCallbacks(callback);
               callback.g.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(callback);
            }
      }
   }
}
