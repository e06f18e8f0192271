// Stand-in for androidx.appsearch.app.RemoveByDocumentIdRequest (AppSearch, not served by the
// registry here): ids of documents to remove from one namespace.
package androidx.appsearch.app;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Null namespace or ids are not checked here, unlike AppSearch, which rejects null with an
 * exception.
 */
public final class RemoveByDocumentIdRequest {
    private final String namespace;
    private final Set<String> ids;

    RemoveByDocumentIdRequest(String namespace, Set<String> ids) {
        this.namespace = namespace;
        this.ids = ids;
    }

    public String getNamespace() { return namespace; }

    public Set<String> getIds() { return Collections.unmodifiableSet(ids); }

    public static final class Builder {
        private final String namespace;
        private final Set<String> ids = new LinkedHashSet<>();

        public Builder(String namespace) { this.namespace = namespace; }

        public Builder addIds(String... ids) {
            this.ids.addAll(Arrays.asList(ids));
            return this;
        }

        public RemoveByDocumentIdRequest build() { return new RemoveByDocumentIdRequest(namespace, new LinkedHashSet<>(ids)); }
    }
}
