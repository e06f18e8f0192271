package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.h2_2;

/**
 * getNumFiles has no has-method, unlike getFileName and getStatus.
 */
public interface GetFileNameResponseOrBuilder extends h2_2 {

    boolean hasNextPage();

    int getNumFiles();

    boolean hasStatus();

    String getFileName();

    ByteString getFileNameBytes();

    StatusProto getStatus();

    boolean hasFileName();
}
