package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.r_2;
import com.google.android.icing.protobuf.h2_2;

/**
 * Check hasSchemaType before using getSchemaType.
 */
public interface SchemaTypeResponseOrBuilder extends h2_2 {
  boolean hasStatus();

  StatusProto getStatus();

  r_2 getSchemaType();

  boolean hasSchemaType();
}
