/*
 * Reacts to a MainActivity's lifecycle, with kind choosing the behaviour. Kind 0 cancels pending
 * input events on the decor view when the activity stops. Any other kind tears down on destroy: it
 * clears view models unless the activity is being recreated, and detaches the owner's callback
 * from the decor view.
 */
package components;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.cyratra.tv.MainActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
   public final int kind;
   public final MainActivity activity;

   public ActivityLifecycleObserver(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      switch (this.kind) {
         case 0:
            Activity current = this.activity;
            if (event == Lifecycle.Event.ON_STOP) {
               Window window = current.getWindow();
               if (window != null) {
                  // peekDecorView returns null rather than creating a decor view, so a window that
                  // never built one is left alone.
                  View decorView = window.peekDecorView();
                  if (decorView != null) {
                     decorView.cancelPendingInputEvents();
                  }
               }
            }
            break;
         default:
            MainActivity owner = this.activity;
            if (event == Lifecycle.Event.ON_DESTROY) {
               owner.e.b = null;
               // During a configuration change the store is kept for the recreated activity, so
               // its view models survive; they are cleared only on a final destroy.
               if (!owner.isChangingConfigurations()) {
                  LinkedHashMap viewModels = owner.getViewModelStore().a;
                  Iterator<ViewModel> iterator = viewModels.values().iterator();
                  while (iterator.hasNext()) {
                     ViewModel releasable = iterator.next();
                     releasable.clear$lifecycle_viewmodel();
                  }
                  // Cleared after every entry's clear has run, so none is skipped.
                  viewModels.clear();
               }
               // Runs on every destroy, configuration change or not, removing the callback both as
               // a posted runnable and as a draw listener.
               c.g_2 callback = owner.i;
               callback.g.getWindow().getDecorView().removeCallbacks(callback);
               callback.g.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(callback);
            }
      }
   }
}
