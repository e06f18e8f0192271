/*
 * Same shape as ResultOrBuilder: a single optional status and its presence check.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface ResultOrBuilder2 extends MessageLiteOrBuilder {
  boolean hasStatus();

  StatusProto getStatus();
}
