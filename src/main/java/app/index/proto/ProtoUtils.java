/*
 * Offers a single place to register this package's protobuf extensions with a registry.
 */
package app.index.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;

public final class ProtoUtils {
    // No extensions to register.
    public static void registerExtensions(ExtensionRegistryLite registry) {
    }
}
