/*
 * Reads an optional int number of schema types and an optional k1_2 schema, each with a has-check.
 */
package app.index;

import com.google.android.icing.proto.k1_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface SetSchemaStatsOrBuilder extends MessageLiteOrBuilder {
  boolean hasNumSchemaTypes();

  int getNumSchemaTypes();

  k1_2 getSchema();

  boolean hasSchema();
}
