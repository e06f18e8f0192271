/*
 * Reads only an optional status, with hasStatus reporting whether it is set.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface ResultOrBuilder extends MessageLiteOrBuilder {
  boolean hasStatus();

  StatusProto getStatus();
}
