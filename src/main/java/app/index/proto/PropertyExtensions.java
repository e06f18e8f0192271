/*
 * Exposes an extension-registration hook whose body adds nothing to the registry it is given.
 */
package app.index.proto;

import com.google.android.icing.protobuf.ExtensionRegistryLite;

public final class PropertyExtensions {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
