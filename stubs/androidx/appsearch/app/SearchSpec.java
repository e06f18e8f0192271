// Stand-in for androidx.appsearch.app.SearchSpec (AppSearch, not served by the registry here): the
// namespaces a search or remove-by-query is limited to and the page size.
package androidx.appsearch.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SearchSpec {
    private final List<String> filterNamespaces;
    private final int resultCountPerPage;

    SearchSpec(List<String> filterNamespaces, int resultCountPerPage) {
        this.filterNamespaces = filterNamespaces;
        this.resultCountPerPage = resultCountPerPage;
    }

    /** Empty means every namespace. */
    public List<String> getFilterNamespaces() { return Collections.unmodifiableList(filterNamespaces); }

    public int getResultCountPerPage() { return resultCountPerPage; }

    public static final class Builder {
        private final List<String> namespaces = new ArrayList<>();
        private int resultCountPerPage = 10;

        public Builder addFilterNamespaces(String... namespaces) {
            this.namespaces.addAll(Arrays.asList(namespaces));
            return this;
        }

        public Builder setResultCountPerPage(int resultCountPerPage) {
            // Only negative counts are rejected here; AppSearch also rejects a count above its
            // per-page maximum.
            if (resultCountPerPage < 0) throw new IllegalArgumentException("resultCountPerPage < 0");
            this.resultCountPerPage = resultCountPerPage;
            return this;
        }

        public SearchSpec build() { return new SearchSpec(new ArrayList<>(namespaces), resultCountPerPage); }
    }
}
