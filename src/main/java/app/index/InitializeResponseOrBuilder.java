/*
 * Reads the optional status and the optional InitializeStatsProto of an initialization response,
 * each field with a separate has-method reporting presence.
 */
package app.index;

import com.google.android.icing.proto.InitializeStatsProto;
import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface InitializeResponseOrBuilder extends MessageLiteOrBuilder {
    boolean hasStatus();

    StatusProto getStatus();

    InitializeStatsProto getInitializeStats();

    boolean hasInitializeStats();
}
