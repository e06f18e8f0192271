/*
 * Reads a put response's optional status and optional n1_2 result, each with its own has-check.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.n1_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface PutResponseOrBuilder extends MessageLiteOrBuilder {
  boolean hasStatus();

  StatusProto getStatus();

  n1_2 getResult();

  boolean hasResult();
}
