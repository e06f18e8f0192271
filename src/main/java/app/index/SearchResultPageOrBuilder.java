/*
 * Reads optional t_2 storage info, i0_2 index stats and l1_2 schema store info, an optional long
 * total count, and a repeated o0_2 namespace info field read by index, count or list.
 */
package app.index;

import com.google.android.icing.proto.i0_2;
import com.google.android.icing.proto.l1_2;
import com.google.android.icing.proto.o0_2;
import com.google.android.icing.proto.t_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SearchResultPageOrBuilder extends MessageLiteOrBuilder {

    t_2 getStorageInfo();

    boolean hasStorageInfo();

    boolean hasTotalCount();

    int getNamespaceInfoCount();

    o0_2 getNamespaceInfo(int index);

    long getTotalCount();

    i0_2 getIndexStats();

    boolean hasIndexStats();

    List<o0_2> getNamespaceInfoList();

    l1_2 getSchemaStoreInfo();

    boolean hasSchemaStoreInfo();
}
