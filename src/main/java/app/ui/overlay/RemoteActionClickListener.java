package app.ui.overlay;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            PendingIntent actionIntent = action.getActionIntent();
            // From API 34, the intent is sent with an options bundle that allows a background activity start. A cancelled
            // intent is only logged, and the click still reports true.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle());
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                }
                return true;
            }
            // Below API 34, a CanceledException from send reaches the outer catch.
            actionIntent.send();
            return true;
        } catch (Throwable thrown) {
            // Any failure is rethrown as-is, without wrapping, even when checked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
