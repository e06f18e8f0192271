/*
 * Immutable pairing of a name with an Extension policy, both annotated non-null and read through
 * getters.
 */
package app.certificates;

import androidx.annotation.NonNull;

public final class NamedPolicy {
    public final String name;
    public final Extension policy;
    public NamedPolicy(@NonNull String str, @NonNull Extension extensionVar) {
        this.name = str;
        this.policy = extensionVar;
    }

    public final Extension getPolicy() {
        return this.policy;
    }

    public final String getName() {
        return this.name;
    }
}
