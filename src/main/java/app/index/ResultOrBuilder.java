package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.h2_2;

/**
 * Only a status field; check hasStatus before use.
 */
public interface ResultOrBuilder extends h2_2 {
  boolean hasStatus();

  StatusProto getStatus();
}
