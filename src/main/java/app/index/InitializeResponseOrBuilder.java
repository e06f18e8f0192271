package app.index;

import com.google.android.icing.proto.InitializeStatsProto;
import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.h2_2;

/**
 * Check hasStatus and hasInitializeStats before relying on either getter.
 */
public interface InitializeResponseOrBuilder extends h2_2 {
    boolean hasStatus();

    StatusProto getStatus();

    InitializeStatsProto getInitializeStats();

    boolean hasInitializeStats();
}
