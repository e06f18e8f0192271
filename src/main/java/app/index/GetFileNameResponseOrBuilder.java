/*
 * Reads an optional status, an optional file name as String or ByteString, an int file count and a
 * next-page presence flag.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface GetFileNameResponseOrBuilder extends MessageLiteOrBuilder {

    boolean hasNextPage();

    int getNumFiles();

    boolean hasStatus();

    String getFileName();

    ByteString getFileNameBytes();

    StatusProto getStatus();

    boolean hasFileName();
}
