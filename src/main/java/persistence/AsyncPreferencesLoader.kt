/*
 * Opens a named SharedPreferences file off the calling thread. Each request is wrapped in a
 * FutureTask and run on a private executor, and the caller gets the Future back to block on later.
 */
package persistence

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

internal class AsyncPreferencesLoader {
    /**
     * With one worker thread, the loads from one loader instance run in the order they were
     * submitted.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun loadPreferences(context: Context, name: String?): Future<SharedPreferences> {
        val future = FutureTask(PreferencesCallable(context, name))
        executor.execute(future)
        return future
    }

    internal class PreferencesCallable(private val mContext: Context, private val mPrefsName: String?) : Callable<SharedPreferences> {
        override fun call(): SharedPreferences {
            return mContext.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE)
        }
    }
}
