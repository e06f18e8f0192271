/*
 * Reads an optional status and an optional f_2 schema, each getter paired with its own has-check.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.f_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface GetSchemaTypeOrBuilder extends MessageLiteOrBuilder {
    boolean hasStatus();

    StatusProto getStatus();

    f_2 getSchema();

    boolean hasSchema();
}
