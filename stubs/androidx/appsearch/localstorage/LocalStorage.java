// Stand-in for androidx.appsearch.localstorage.LocalStorage (AppSearch, not served by the registry
// here): opens a session on an app-private database, kept in memory (app.MemoryDatabase).
package androidx.appsearch.localstorage;

import android.content.Context;
import androidx.appsearch.app.AppSearchSession;
import androidx.appsearch.app.MemoryDatabase;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Unlike AppSearch's LocalStorage, which keeps documents on disk, sessions here open an in-memory
 * database under a "local/" prefix, emptied when the process ends.
 */
public final class LocalStorage {
    private LocalStorage() {}

    public static ListenableFuture<AppSearchSession> createSearchSessionAsync(SearchContext context) {
        return Futures.immediateFuture(MemoryDatabase.openSession("local/" + context.getDatabaseName()));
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
