package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.h2_2;

/**
 * Only a status field; test hasStatus before reading it.
 */
public interface ResultOrBuilder2 extends h2_2 {
  boolean hasStatus();

  StatusProto getStatus();
}
