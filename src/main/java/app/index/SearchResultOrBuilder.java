/*
 * Reads an optional URI and a namespace, each as String or ByteString, an optional i0_2 index
 * stats value, and presence of snippet and document fields.
 */
package app.index;

import com.google.android.icing.proto.i0_2;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface SearchResultOrBuilder extends MessageLiteOrBuilder {

    boolean hasSnippet();

    boolean hasIndexStats();

    ByteString getUriBytes();

    String getUri();

    boolean hasDocument();

    String getNamespace();

    ByteString getNamespaceBytes();

    i0_2 getIndexStats();
}
