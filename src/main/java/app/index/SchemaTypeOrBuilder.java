/*
 * Reads one optional r_2 schema type with its presence check.
 */
package app.index;

import com.google.android.icing.proto.r_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface SchemaTypeOrBuilder extends MessageLiteOrBuilder {
    boolean hasSchemaType();

    r_2 getSchemaType();
}
