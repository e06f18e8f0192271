package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.n1_2;
import com.google.android.icing.protobuf.h2_2;

/**
 * Check hasResult before relying on getResult.
 */
public interface PutResponseOrBuilder extends h2_2 {
  boolean hasStatus();

  StatusProto getStatus();

  n1_2 getResult();

  boolean hasResult();
}
