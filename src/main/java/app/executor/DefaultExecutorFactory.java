/*
 * Supplies the default scheduled executor handed out by ExecutorProvider when no other factory has
 * been set.
 */
package app.executor;

import com.google.android.gms.internal.common.zzf;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Default implementation of {@link ExecutorProvider.ExecutorFactory}.
 *
 * Creates a default scheduled executor.
 */
public final class DefaultExecutorFactory implements ExecutorProvider.ExecutorFactory {

    @Override
    public final ScheduledExecutorService create() {
        zzf.zza();
        // A single pool thread runs scheduled tasks one at a time, and the unconfigurable wrapper
        // keeps callers from casting back to change the pool's settings.
        return Executors.unconfigurableScheduledExecutorService(
                Executors.newScheduledThreadPool(1));
    }
}
