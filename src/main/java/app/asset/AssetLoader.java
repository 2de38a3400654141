/*
 * Prepares to read a named asset from an AssetManager, picking a per-API-level key from SdkKeys
 * when constructed and reporting through a LoadCallback. openAssetStream opens the asset through a
 * file descriptor and tells the callback when the asset is compressed. dispatch hands events to
 * the supplied executor, so they are delivered wherever that executor runs its tasks.
 */
package app.asset;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {

    public final File file;
    public final LoadCallback callback;
    public final byte[] sdkKey;
    public final String name;
    public final Executor executor;

    public boolean finished = false;

    public byte[] buffer;

    public Chunk[] pendingChunks;

    public AssetLoader(AssetManager assetManager, Executor executor, LoadCallback callback, String path, File file) {
        this.executor = executor;
        this.callback = callback;
        this.name = path;
        this.file = file;
        int sdk = Build.VERSION.SDK_INT;
        byte[] key = null;
        // Below API 24 no format is selected
        if (sdk >= 24) {
            // API 31 and above share one key, so SDK_INT 33 gets KEY_API31, while 29 falls through
            // to the switch and gets KEY_API28_30.
            if (sdk >= 31) {
                key = SdkKeys.KEY_API31;
            } else {
                // The switch lists every level from 24 through 30, so no level in that range
                // leaves key null.
                switch (sdk) {
                    case 24:
                    case 25:
                        key = SdkKeys.KEY_API24_25;
                        break;
                    case 26:
                        key = SdkKeys.KEY_API26;
                        break;
                    case 27:
                        key = SdkKeys.KEY_API27;
                        break;
                    case 28:
                    case 29:
                    case 30:
                        key = SdkKeys.KEY_API28_30;
                        break;
                }
            }
        }
        sdkKey = key;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String name) throws IOException {
        try {
            // Any FileNotFoundException yields null instead of an exception, so callers must check
            // the result; other IOExceptions propagate to the caller.
            return assetManager.openFd(name).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                callback.onCompressedAsset();
            }
            return null;
        }
    }

    public final void dispatch(int eventType, Serializable data) {
        executor.execute(new androidx.media3.common.util.d_2(eventType, 2, this, data));
    }
}
