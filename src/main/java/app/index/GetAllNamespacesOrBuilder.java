/*
 * Reads an optional status and an optional y1_2 namespaces value, each with its own presence
 * check.
 */
package app.index;

import com.google.android.icing.proto.y1_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface GetAllNamespacesOrBuilder extends MessageLiteOrBuilder {

    boolean hasStatus();

    com.google.android.icing.proto.StatusProto getStatus();

    boolean hasNamespaces();

    y1_2 getNamespaces();
}
