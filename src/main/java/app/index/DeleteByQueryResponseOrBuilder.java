/*
 * Read-only view of a message with an optional StatusProto and optional DeleteStatsProto, each
 * getter paired with a presence check.
 */
package app.index;

import com.google.android.icing.proto.DeleteStatsProto;
import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface DeleteByQueryResponseOrBuilder extends MessageLiteOrBuilder {
  DeleteStatsProto getDeleteStats();

  boolean hasStatus();

  StatusProto getStatus();

  boolean hasDeleteStats();
}
