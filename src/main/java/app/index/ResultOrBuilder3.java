package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.h2_2;

/**
 * Only a status field; read it after hasStatus.
 */
public interface ResultOrBuilder3 extends h2_2 {
    boolean hasStatus();

    StatusProto getStatus();
}
