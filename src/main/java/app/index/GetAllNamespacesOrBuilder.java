package app.index;

import com.google.android.icing.proto.y1_2;
import com.google.android.icing.protobuf.h2_2;

/**
 * Test hasNamespaces before trusting getNamespaces.
 */
public interface GetAllNamespacesOrBuilder extends h2_2 {

    boolean hasStatus();

    com.google.android.icing.proto.StatusProto getStatus();

    boolean hasNamespaces();

    y1_2 getNamespaces();
}
