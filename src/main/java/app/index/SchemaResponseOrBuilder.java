/*
 * Reads an optional status and an optional k1_2 schema, each paired with a has-check.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.k1_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface SchemaResponseOrBuilder extends MessageLiteOrBuilder {
    boolean hasStatus();

    boolean hasSchema();

    k1_2 getSchema();

    StatusProto getStatus();
}
