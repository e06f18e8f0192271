/*
 * Reads an optimize response: an optional status, an optional OptimizeStatsProto, and a repeated
 * list of warning strings. Warnings can be read one at a time as String or ByteString, counted, or
 * taken as a whole list.
 */
package app.index;

import com.google.android.icing.proto.OptimizeStatsProto;
import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface OptimizeResponseOrBuilder extends MessageLiteOrBuilder {
    String getWarnings(int index);

    OptimizeStatsProto getOptimizeStats();

    boolean hasOptimizeStats();

    int getWarningsCount();

    ByteString getWarningsBytes(int index);

    boolean hasStatus();

    StatusProto getStatus();

    List<String> getWarningsList();
}
