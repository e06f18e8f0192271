/*
 * Same read-only shape as the other delete responses: an optional StatusProto and an optional
 * DeleteStatsProto, each checkable through its has-method.
 */
package app.index;

import com.google.android.icing.proto.DeleteStatsProto;
import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface DeleteStatsResponseOrBuilder extends MessageLiteOrBuilder {
    DeleteStatsProto getDeleteStats();

    boolean hasStatus();

    StatusProto getStatus();

    boolean hasDeleteStats();
}
