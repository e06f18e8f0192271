/*
 * Reads an optional status and a repeated list of name strings, available by index as String or
 * ByteString, by count, or as a whole list.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PropertyOrBuilder extends MessageLiteOrBuilder {
    String getNames(int index);

    ByteString getNamesBytes(int index);

    List<String> getNamesList();

    boolean hasStatus();

    StatusProto getStatus();

    int getNamesCount();
}
