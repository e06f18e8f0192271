/*
 * Holds one process-wide ExecutorFactory and creates the default factory lazily on the first
 * request.
 */
package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.common.annotation.KeepForSdk;

@Deprecated
@KeepForSdk
public class ExecutorProvider {
    /**
     * Interface for getting a scheduled executor for background work.
     */
    public interface ExecutorFactory  {
        @Deprecated
        @NonNull
        @KeepForSdk
        ScheduledExecutorService create();
    }

    /**
     * Public and mutable, so another factory can be assigned to replace the default; getInstance
     * only fills it while it is null.
     */
    public static ExecutorFactory instance;

    /**
     * Synchronized so that concurrent first calls create only one default factory.
     */
    @Deprecated
    @NonNull
    @KeepForSdk
    public static synchronized ExecutorFactory getInstance() {
        if (instance == null) {
            instance = new DefaultExecutorFactory();
        }
        return instance;
    }
}
