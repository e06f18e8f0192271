// Stand-in for androidx.appsearch.app.SearchResult (AppSearch, not served by the registry here): one
// document found by a search.
package androidx.appsearch.app;

import androidx.appsearch.exceptions.AppSearchException;

public final class SearchResult {
    private final Object document;

    SearchResult(Object document) { this.document = document; }

    public <T> T getDocument(Class<T> documentClass) throws AppSearchException {
        if (!documentClass.isInstance(document)) {
            throw new AppSearchException(AppSearchResult.RESULT_NOT_FOUND,
                    document.getClass().getName() + " is not a " + documentClass.getName());
        }
        return documentClass.cast(document);
    }
}
