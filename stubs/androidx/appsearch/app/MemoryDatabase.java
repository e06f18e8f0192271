// Part of the AppSearch stand-in (androidx.appsearch, not served by the registry here): the store
// behind LocalStorage and PlatformStorage sessions. Documents are the @Document objects themselves,
// kept per database by namespace and id (read from the fields marked @Document.Namespace and
// @Document.Id). A put of a class missing from the schema fails for that document, like AppSearch.
// A query is "" (everything), "property:value" (that property equals value) or a term contained in
// any string property.
package androidx.appsearch.app;

import androidx.appsearch.annotation.Document;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MemoryDatabase {
    private static final Map<String, MemoryDatabase> DATABASES = new ConcurrentHashMap<>();

    private final Set<Class<?>> schema = new HashSet<>();
    private final Map<String, Map<String, Object>> namespaces = new LinkedHashMap<>();

    private MemoryDatabase() {}

    /** Opens a session on the database of that name, creating it empty the first time. */
    public static AppSearchSession openSession(String databaseName) {
        return new Session(DATABASES.computeIfAbsent(databaseName, k -> new MemoryDatabase()));
    }

    private static Object read(Object document, Class<? extends Annotation> marker) {
        for (Class<?> c = document.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(marker)) {
                    try {
                        f.setAccessible(true);
                        return f.get(document);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException(document.getClass().getName() + " has no @" + marker.getSimpleName());
    }

    private static boolean matches(Object document, String query) {
        if (query == null || query.isEmpty()) return true;
        int colon = query.indexOf(':');
        for (Class<?> c = document.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    Object value = f.get(document);
                    if (value == null) continue;
                    // A property:value query here needs the field's whole value, as toString gives
                    // it, to equal the text, and a bare term may be a substring of any non-static
                    // String field, annotated or not; AppSearch instead matches indexed terms of
                    // declared properties.
                    if (colon > 0) {
                        if (f.getName().equals(query.substring(0, colon))
                                && value.toString().equals(query.substring(colon + 1))) return true;
                    } else if (value instanceof String && ((String) value).contains(query)) {
                        return true;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }

    private synchronized List<Object> find(String query, SearchSpec spec) {
        List<Object> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> ns : namespaces.entrySet()) {
            if (!spec.getFilterNamespaces().isEmpty() && !spec.getFilterNamespaces().contains(ns.getKey())) continue;
            for (Object document : ns.getValue().values()) if (matches(document, query)) found.add(document);
        }
        return found;
    }

    private static final class Session implements AppSearchSession {
        private final MemoryDatabase db;
        private boolean closed;

        Session(MemoryDatabase db) { this.db = db; }

        private void checkOpen() {
            if (closed) throw new IllegalStateException("AppSearchSession has already been closed");
        }

        @Override
        public ListenableFuture<Void> setSchemaAsync(SetSchemaRequest request) {
            checkOpen();
            synchronized (db) {
                if (request.isForceOverride()) {
                    // Documents of classes dropped from the schema go with it.
                    for (Map<String, Object> docs : db.namespaces.values()) {
                        docs.values().removeIf(d -> !request.getDocumentClasses().contains(d.getClass()));
                    }
                    db.schema.clear();
                }
                // Without forceOverride, classes left out of the request stay in the schema here;
                // AppSearch replaces the whole schema with the request's types.
                db.schema.addAll(request.getDocumentClasses());
            }
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<AppSearchBatchResult<String, Void>> putAsync(PutDocumentsRequest request) {
            checkOpen();
            AppSearchBatchResult<String, Void> result = new AppSearchBatchResult<>();
            synchronized (db) {
                for (Object document : request.getDocuments()) {
                    String id = String.valueOf(read(document, Document.Id.class));
                    if (!db.schema.contains(document.getClass())) {
                        result.failure(id, AppSearchResult.RESULT_NOT_FOUND,
                                "Schema type " + document.getClass().getSimpleName() + " not found");
                        continue;
                    }
                    String namespace = String.valueOf(read(document, Document.Namespace.class));
                    // The caller's own object is stored and later handed back by search, so
                    // changing it after the put changes the stored document; AppSearch converts
                    // documents on put and builds new objects when they are read.
                    db.namespaces.computeIfAbsent(namespace, k -> new LinkedHashMap<>()).put(id, document);
                    result.success(id, null);
                }
            }
            return Futures.immediateFuture(result);
        }

        @Override
        public SearchResults search(String queryExpression, SearchSpec searchSpec) {
            checkOpen();
            return new SearchResults(db.find(queryExpression, searchSpec), searchSpec.getResultCountPerPage());
        }

        @Override
        public ListenableFuture<AppSearchBatchResult<String, Void>> removeAsync(RemoveByDocumentIdRequest request) {
            checkOpen();
            AppSearchBatchResult<String, Void> result = new AppSearchBatchResult<>();
            synchronized (db) {
                Map<String, Object> docs = db.namespaces.get(request.getNamespace());
                for (String id : request.getIds()) {
                    if (docs != null && docs.remove(id) != null) result.success(id, null);
                    else result.failure(id, AppSearchResult.RESULT_NOT_FOUND, "Document " + id + " not found");
                }
            }
            return Futures.immediateFuture(result);
        }

        @Override
        public ListenableFuture<Void> removeAsync(String queryExpression, SearchSpec searchSpec) {
            checkOpen();
            synchronized (db) {
                List<Object> found = db.find(queryExpression, searchSpec);
                for (Map<String, Object> docs : db.namespaces.values()) docs.values().removeIf(found::contains);
            }
            return Futures.immediateFuture(null);
        }

        @Override
        public void close() { closed = true; }
    }
}
