// Stand-in for androidx.appsearch.app.PutDocumentsRequest (AppSearch, not served by the registry
// here): the @Document objects to store in one call.
package androidx.appsearch.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PutDocumentsRequest {
    private final List<Object> documents;

    PutDocumentsRequest(List<Object> documents) { this.documents = documents; }

    public List<Object> getDocuments() { return Collections.unmodifiableList(documents); }

    public static final class Builder {
        private final List<Object> documents = new ArrayList<>();

        public Builder addDocuments(Object... documents) {
            this.documents.addAll(Arrays.asList(documents));
            return this;
        }

        public PutDocumentsRequest build() { return new PutDocumentsRequest(new ArrayList<>(documents)); }
    }
}
