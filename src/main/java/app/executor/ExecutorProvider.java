package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

import rl.KeepMarker;

@Deprecated
@KeepMarker
public class ExecutorProvider {
    /**
     * Interface for getting a scheduled executor for background work.
     */
    public interface ExecutorFactory  {
        @Deprecated
        @NonNull
        @KeepMarker
        ScheduledExecutorService create();
    }

    /**
     * This field is public and mutable. Assigning it before the first getInstance call replaces
     * the default factory.
     */
    public static ExecutorFactory instance;

    @Deprecated
    @NonNull
    @KeepMarker
    public static synchronized ExecutorFactory getInstance() {
        // It is created lazily under the class lock, so concurrent first calls share one default
        // factory.
        if (instance == null) {
            instance = new DefaultExecutorFactory();
        }
        return instance;
    }
}
