/*
 * Reads a result specification made only of optional scalars: results per page, max results,
 * snippet count and length, page, result and document counts, an int latency, and a namespace
 * string also given as ByteString. Each has its own presence check.
 */
package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface ResultSpecOrBuilder extends MessageLiteOrBuilder {
    boolean hasNumPerPage();

    boolean hasMaxResults();

    int getNumPerPage();

    boolean hasSnippetCount();

    boolean hasSnippetLength();

    int getMaxResults();

    int getSnippetCount();

    int getSnippetLength();

    int getPageCount();

    int getResultCount();

    String getNamespace();

    int getDocumentCount();

    boolean hasPageCount();

    boolean hasResultCount();

    int getLatencyMs();

    boolean hasDocumentCount();

    boolean hasNamespace();

    boolean hasLatencyMs();

    ByteString getNamespaceBytes();
}
