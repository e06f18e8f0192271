package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.h2_2;

import java.util.List;

/**
 * getNamespace reads a single field. getNamespaces(int) indexes the repeated list from 0 to
 * getNamespacesCount() - 1.
 */
public interface NamespaceOrBuilder extends h2_2 {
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
