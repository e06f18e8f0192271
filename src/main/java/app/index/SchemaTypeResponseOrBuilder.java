/*
 * Reads an optional status and an optional r_2 schema type, each with a has-method reporting
 * presence.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.r_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface SchemaTypeResponseOrBuilder extends MessageLiteOrBuilder {
  boolean hasStatus();

  StatusProto getStatus();

  r_2 getSchemaType();

  boolean hasSchemaType();
}
