/*
 * A no-argument callback whose behavior is fixed by the action code given to the constructor,
 * working on one shared MutableState and on AstraEnginePrefs. Code 0 reads the state as a String,
 * while the cache-clearing path ends by storing Boolean.TRUE in it. Each caller must therefore
 * pair a code with a state holding the matching type.
 */
package app.ui;

import android.content.Context;

import com.cyratra.tv.Astra4KApplication;
import com.cyratra.tv.data.AstraEnginePrefs;

import java.io.File;

public final class ClearCacheAction implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final Context context;
    public final androidx.compose.runtime.MutableState state;

    public ClearCacheAction(Context context, androidx.compose.runtime.MutableState state, int i) {
        this.action = i;
        this.context = context;
        this.state = state;
    }

    // 0 saves the custom user agent, 1 resets it, anything else clears the image cache
    @Override
    public final Object invoke() {
        Astra4KApplication application;
        switch (this.action) {
            case 0:
                AstraEnginePrefs.INSTANCE.setCustomUserAgent(this.context, (String) this.state.getValue());
                break;
            case 1:
                // Resetting writes the empty string into both the state and the stored preference,
                // so the field and the saved user agent agree afterwards.
                this.state.setValue("");
                AstraEnginePrefs.INSTANCE.setCustomUserAgent(this.context, "");
                break;
            default:
                Context context = this.context;
                try {
                    Context applicationContext = context.getApplicationContext();
                    // If the application context is not an Astra4KApplication, the repository trim
                    // is skipped but the cache folder is still deleted.
                    if (applicationContext instanceof Astra4KApplication) {
                        application = (Astra4KApplication) applicationContext;
                    } else {
                        application = null;
                    }
                    if (application != null) {
                        application.getRepository().trimMemory(true);
                    }
                    kotlin.io.FilesKt.deleteRecursively(new File(context.getCacheDir(), "astra_image_cache"));
                } catch (Throwable th) {
                    // A failure in trimming or deleting is caught and wrapped into a result value
                    // that is discarded. The state below is then set to TRUE even when clearing
                    // stopped partway.
                    kotlin.ResultKt.createFailure(th);
                }
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
