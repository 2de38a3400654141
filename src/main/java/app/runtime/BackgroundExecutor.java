package app.runtime;

import executor.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor extends TaskExecutor {
    public static volatile BackgroundExecutor instance;
    public final Object lock;
    /** The mode-1 pool that runs the background work; null in the other modes. */
    public ExecutorService diskIO;

    /**
     * Mode 1 is the only path that ends without building another instance, so the nesting stops
     * after one level.
     */
    public BackgroundExecutor(int i) {
        super();
        // Mode 1 builds the base executor; any other mode wraps a new mode-1 instance.
        switch (i) {
            case 1:
                this.lock = new Object();
                this.diskIO = Executors.newFixedThreadPool(4, new BackgroundThreadFactory());
                return;
            default:
                // Any mode except 1 uses a separate mode-1 instance as its lock object.
                this.lock = new BackgroundExecutor(1);
        }
    }

}
