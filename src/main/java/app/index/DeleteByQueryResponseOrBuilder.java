package app.index;

import com.google.android.icing.proto.DeleteStatsProto;
import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.h2_2;

/**
 * Check hasDeleteStats before reading getDeleteStats.
 */
public interface DeleteByQueryResponseOrBuilder extends h2_2 {
  DeleteStatsProto getDeleteStats();

  boolean hasStatus();

  StatusProto getStatus();

  boolean hasDeleteStats();
}
