// Stand-in for androidx.appsearch.app.SetSchemaRequest (AppSearch, not served by the registry here):
// the document classes of a database and which schema types other packages and the system may see.
package androidx.appsearch.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SetSchemaRequest {
    private final List<Class<?>> documentClasses;
    private final boolean forceOverride;
    private final Set<String> displayedBySystem;
    private final Map<String, Set<PackageIdentifier>> visibleToPackages;

    SetSchemaRequest(Builder b) {
        documentClasses = new ArrayList<>(b.documentClasses);
        forceOverride = b.forceOverride;
        displayedBySystem = new HashSet<>(b.displayedBySystem);
        visibleToPackages = new HashMap<>(b.visibleToPackages);
    }

    public List<Class<?>> getDocumentClasses() { return Collections.unmodifiableList(documentClasses); }

    public boolean isForceOverride() { return forceOverride; }

    public Set<String> getSchemasDisplayedBySystem() { return Collections.unmodifiableSet(displayedBySystem); }

    public Map<String, Set<PackageIdentifier>> getSchemasVisibleToPackages() { return Collections.unmodifiableMap(visibleToPackages); }

    public static final class Builder {
        private final List<Class<?>> documentClasses = new ArrayList<>();
        private boolean forceOverride;
        private final Set<String> displayedBySystem = new HashSet<>();
        private final Map<String, Set<PackageIdentifier>> visibleToPackages = new HashMap<>();

        public Builder addDocumentClasses(Class<?>... classes) {
            documentClasses.addAll(Arrays.asList(classes));
            return this;
        }

        public Builder setForceOverride(boolean forceOverride) {
            this.forceOverride = forceOverride;
            return this;
        }

        public Builder setSchemaTypeDisplayedBySystem(String schemaType, boolean displayed) {
            if (displayed) displayedBySystem.add(schemaType); else displayedBySystem.remove(schemaType);
            return this;
        }

        public Builder setSchemaTypeVisibilityForPackage(String schemaType, boolean visible, PackageIdentifier pkg) {
            Set<PackageIdentifier> set = visibleToPackages.computeIfAbsent(schemaType, k -> new HashSet<>());
            if (visible) set.add(pkg); else set.remove(pkg);
            return this;
        }

        /**
         * Nothing is checked here; AppSearch's build throws IllegalArgumentException when a
         * visibility setting names a schema type the request does not add.
         */
        public SetSchemaRequest build() { return new SetSchemaRequest(this); }
    }
}
