/*
 * Reads an optional status, a repeated d1_2 results field by index, count or list, a single t0_2
 * result, and a next-page presence flag.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.d1_2;
import com.google.android.icing.proto.t0_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface GetResultsOrBuilder extends MessageLiteOrBuilder {
    List<d1_2> getResultsList();

    boolean hasNextPage();

    int getResultsCount();

    d1_2 getResults(int index);

    boolean hasStatus();

    StatusProto getStatus();

    t0_2 getResult();
}
