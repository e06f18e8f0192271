// Stand-in for androidx.appsearch.platformstorage.PlatformStorage (AppSearch, not served by the registry
// here): opens a session on the system-wide database (Android 12+); here, like LocalStorage, one kept in memory (app.MemoryDatabase).
package androidx.appsearch.platformstorage;

import android.content.Context;
import androidx.appsearch.app.AppSearchSession;
import androidx.appsearch.app.MemoryDatabase;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Unlike AppSearch's PlatformStorage, which uses the system's AppSearch service from Android 12
 * on, sessions here open an in-memory database under a "platform/" prefix.
 */
public final class PlatformStorage {
    private PlatformStorage() {}

    public static ListenableFuture<AppSearchSession> createSearchSessionAsync(SearchContext context) {
        return Futures.immediateFuture(MemoryDatabase.openSession("platform/" + context.getDatabaseName()));
    }

    public static final class SearchContext {
        private final Context context;
        private final String databaseName;

        SearchContext(Context context, String databaseName) {
            this.context = context;
            this.databaseName = databaseName;
        }

        public Context getContext() { return context; }

        public String getDatabaseName() { return databaseName; }

        public static final class Builder {
            private final Context context;
            private final String databaseName;

            public Builder(Context context, String databaseName) {
                this.context = context;
                this.databaseName = databaseName;
            }

            public SearchContext build() { return new SearchContext(context, databaseName); }
        }
    }
}
