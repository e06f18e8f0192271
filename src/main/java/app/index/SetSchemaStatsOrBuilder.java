package app.index;

import com.google.android.icing.proto.k1_2;
import com.google.android.icing.protobuf.h2_2;

/**
 * Check hasSchema before relying on getSchema.
 */
public interface SetSchemaStatsOrBuilder extends h2_2 {
  boolean hasNumSchemaTypes();

  int getNumSchemaTypes();

  k1_2 getSchema();

  boolean hasSchema();
}
