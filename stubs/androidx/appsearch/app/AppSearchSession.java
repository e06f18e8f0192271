// Stand-in for androidx.appsearch.app.AppSearchSession (AppSearch, not served by the registry here).
// A session on one named database; the database lives in memory for the life of the process
// (see MemoryDatabase), so documents survive closing and reopening a session but not a restart.
package androidx.appsearch.app;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.Closeable;

public interface AppSearchSession extends Closeable {
    ListenableFuture<Void> setSchemaAsync(SetSchemaRequest request);

    ListenableFuture<AppSearchBatchResult<String, Void>> putAsync(PutDocumentsRequest request);

    SearchResults search(String queryExpression, SearchSpec searchSpec);

    ListenableFuture<AppSearchBatchResult<String, Void>> removeAsync(RemoveByDocumentIdRequest request);

    ListenableFuture<Void> removeAsync(String queryExpression, SearchSpec searchSpec);

    @Override
    void close();
}
