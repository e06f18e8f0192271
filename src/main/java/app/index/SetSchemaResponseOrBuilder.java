/*
 * Reads an optional status and a repeated a0_2 results field, the latter by index, by count or as
 * a whole list.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.a0_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SetSchemaResponseOrBuilder extends MessageLiteOrBuilder {
    List<a0_2> getResultsList();

    boolean hasStatus();

    StatusProto getStatus();

    a0_2 getResults(int index);

    int getResultsCount();
}
