/*
 * Reads a single optional namespace and a repeated namespaces list, both also as ByteString, plus
 * an optional long count and an optional int document count.
 */
package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface NamespaceOrBuilder extends MessageLiteOrBuilder {
    List<String> getNamespacesList();

    boolean hasNamespace();

    String getNamespaces(int index);

    String getNamespace();

    ByteString getNamespacesBytes(int index);

    int getNamespacesCount();

    ByteString getNamespaceBytes();

    boolean hasCount();

    long getCount();

    boolean hasDocumentCount();

    int getDocumentCount();
}
