// Stand-in for androidx.appsearch.app.AppSearchBatchResult (AppSearch, not served by the registry
// here): per-key results of a batch call, split into successes and failures.
package androidx.appsearch.app;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppSearchBatchResult<K, V> {
    private final Map<K, V> successes = new LinkedHashMap<>();
    private final Map<K, AppSearchResult<V>> failures = new LinkedHashMap<>();

    void success(K key, V value) { successes.put(key, value); }

    void failure(K key, int code, String message) { failures.put(key, new AppSearchResult<>(code, message)); }

    public Map<K, V> getSuccesses() { return Collections.unmodifiableMap(successes); }

    public Map<K, AppSearchResult<V>> getFailures() { return Collections.unmodifiableMap(failures); }

    public boolean isSuccess() { return failures.isEmpty(); }
}
