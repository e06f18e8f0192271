package app.index;

import com.google.android.icing.proto.DeleteStatsProto;
import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.h2_2;

/**
 * Check hasDeleteStats before using getDeleteStats.
 */
public interface DeleteStatsResponseOrBuilder extends h2_2 {
    DeleteStatsProto getDeleteStats();

    boolean hasStatus();

    StatusProto getStatus();

    boolean hasDeleteStats();
}
