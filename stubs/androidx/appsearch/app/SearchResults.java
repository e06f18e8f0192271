// Stand-in for androidx.appsearch.app.SearchResults (AppSearch, not served by the registry here):
// the matches of one search, handed out page by page; an empty page means no more results.
package androidx.appsearch.app;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public final class SearchResults implements Closeable {
    private final List<Object> matches;
    private final int pageSize;
    private int next;

    SearchResults(List<Object> matches, int pageSize) {
        this.matches = matches;
        this.pageSize = pageSize;
    }

    public ListenableFuture<List<SearchResult>> getNextPageAsync() {
        List<SearchResult> page = new ArrayList<>();
        // A page size of 0 returns no results, as AppSearch does.
        int end = Math.min(matches.size(), next + pageSize);
        for (; next < end; next++) page.add(new SearchResult(matches.get(next)));
        return Futures.immediateFuture(page);
    }

    @Override
    public void close() { next = matches.size(); }
}
